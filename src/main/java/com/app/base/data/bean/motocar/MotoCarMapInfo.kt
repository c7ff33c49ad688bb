/*
 * Map summary: three counters, each defaulting to 1, plus a nullable array.
 */
package com.app.base.data.bean.motocar

class MotoCarMapInfo {
    var mdalLnumber: Int = 1//当前摩托车总数
    var mdOnlieNumber: Int = 1//在线摩托车数量
    var mdunOnlieNumber:Int=1//离线摩托车数量
    var motoCarMap: Array<MotoRealInfo>? = null


}
