// Stands in for dagger.hilt.internal.GeneratedComponentManager under an invented name.
package app.hilt

typealias HiltAppMarker = dagger.hilt.internal.GeneratedComponentManager
