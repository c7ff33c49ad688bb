package com.app.base.data.bean.motocar

class MotoHistoryInfo {

    var mLnt: Double = 0.0//经度
    var mLat: Double = 0.0//纬度
    var mspeed: Int = 0//速度
    var mpostion: Int = 0//方向

    var macc: Int = 0//acc位置
    var  mid: Int=0//手持id
    var datatime: String?=""//时间
    var  mgNumber: String?=""//唯一标识
    var  mDataState: Int=0//0 表示卫星定位，1表示基站单位

    /**
     * Prints latitude before longitude, and leaves out speed, direction and time.
     */
    override fun toString(): String {
        return "MotoHistoryInfo: (mLat,mLnt)= ($mLat,$mLnt) id= $mid mgNumber= $mgNumber"
    }

}
