// Stand-in for the maker's map library (it.lynx.maps_core), which no registry serves: a position
// on the map, with the accuracy of the fix when there is one.
package it.lynx.maps_core.bean

data class MapPosition(val latitude: Double, val longitude: Double, val accuracy: Float? = null)
