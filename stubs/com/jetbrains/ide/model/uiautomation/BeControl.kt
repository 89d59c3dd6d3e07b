// Stand-in for the rd UI automation model's BeControl (com.jetbrains.ide.model.uiautomation); only the members this project calls.
package com.jetbrains.ide.model.uiautomation

/**
 * Model of a UI control built on the host and shown here.
 */
open class BeControl
