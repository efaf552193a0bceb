/*
 * Mutable point-of-interest record with a position; any field may be null.
 */
package com.beldenex.luoyang_zhihui_zhengxie

data class MPoiItem(
    var distance: Int?,
    var latLonPoint: MLatLonPoint?,
    var title: String?,
    var snippet: String?,
    var provinceName: String?,
    var cityName: String?,
    var adName: String?
)
