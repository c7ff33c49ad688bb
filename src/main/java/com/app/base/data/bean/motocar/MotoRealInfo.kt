package com.app.base.data.bean.motocar

import java.io.Serializable

class MotoRealInfo :Serializable{
    /**
     * Equal only to another MotoRealInfo with the same non-null id, compared case-sensitively. A
     * null id never matches, and other types fall back to identity.
     */
    public override fun equals(other: Any?): Boolean {
        return when(other){
            is MotoRealInfo -> id != null && id.equals(other.id,false)
            else->super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // From the id alone, as equals is. A null id adds 0.
        return id?.hashCode() ?: 0
    }
    //车辆ID
    var id:String?=""
    //终端编号
    var mgNumber:String?=""
    //车牌号
    var mbNumber:String=""
    //实时 经度
    var mLnt:Double=0.0
    //实时 纬度
    var mLat:Double=0.0
    //速度
    var mspeed:Int=0
    //方向，正北是0°，正东是90°，正南是180°，正西是270°
    var mpostion:Int=0
    //定位时间
    var datatime:String?=""
    var macc:Int=0
    //车状态，1：未定位，2：启动，3，停止
    var mDataState:Int=1
    //是否在线
    var mdIsonline:Boolean=false
    var mGaddressComponent:String?=""
    var mfGsmLevel:Int=0
    var mfvLevel:String?=""
    var mgStateTime:String=""
    //车主姓名
    var mbMotorOwnerName:String=""
    //车主电话
    var mbMotorOwnerTelNumber:String=""
    //车主身份证
    var mbMotorOwnerIDNumber:String=""
    //所属机构id
    var sysOrganization_ID:Int=0
    //心跳数据时间 格式为 yyyy-MM-dd HH:mm:ss
    var heartDatatime:String?=""
}
