// Stands in for Compose's unit LayoutDirection.
package unit

enum class DirectionMode { Ltr, Rtl }
