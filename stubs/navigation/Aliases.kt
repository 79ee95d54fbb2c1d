// Stands in for androidx.navigation.NavBackStackEntry under an invented name: the back stack entries are O1.l_2.
package navigation

typealias NavBackStackEntry = O1.l_2
