// Stand-in for the IntelliJ Platform's Kotlin UI DSL SpacingConfiguration (host program); only the members this project calls.
package com.intellij.ui.dsl.builder

// Gaps, in unscaled pixels, used when laying out rows and cells
interface SpacingConfiguration {
  // between cells of a row after RightGap.SMALL
  val horizontalSmallGap: Int get() = 6

  // between cells of a row
  val horizontalDefaultGap: Int get() = 16

  // between rows
  val verticalComponentGap: Int get() = 6

  // added above a row with TopGap.SMALL
  val verticalSmallGap: Int get() = 8
}

internal object DefaultSpacingConfiguration : SpacingConfiguration
