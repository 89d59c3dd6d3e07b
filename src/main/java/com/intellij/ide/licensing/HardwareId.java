package com.intellij.ide.licensing;

/** The WMI properties MachineIdHelper reads to identify a Windows machine. */
enum HardwareId {
  UUID,
  SERIALNUMBER
}
