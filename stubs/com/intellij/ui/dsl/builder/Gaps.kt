// Stand-in for the IntelliJ Platform's Kotlin UI DSL gap and alignment constants (host program); only the members this project calls.
package com.intellij.ui.dsl.builder

// Space to the right of a cell; without one, cells are separated by the default horizontal gap
enum class RightGap {
  SMALL
}

// Extra space above a row
enum class TopGap {
  SMALL
}

// Horizontal alignment of a cell; without one, the cell keeps its preferred width at the left
enum class AlignX {
  FILL
}
