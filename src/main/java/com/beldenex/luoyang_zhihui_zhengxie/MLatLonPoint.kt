/*
 * Immutable latitude/longitude pair with value equality, used as an MPoiItem's position.
 */
package com.beldenex.luoyang_zhihui_zhengxie

data class MLatLonPoint(val lat: Double, val lon: Double)
