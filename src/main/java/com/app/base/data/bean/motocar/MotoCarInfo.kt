package com.app.base.data.bean.motocar

import java.io.Serializable

/**
 * Equality, hashCode and copy cover only id, so records with the same id compare equal whatever
 * their other fields hold. Java serialization still writes every body field.
 */
data class MotoCarInfo
/**
 * 摩托车信息
 */
    @JvmOverloads constructor(
        val id: String = "" //摩托车ID
    ) :Serializable{

    var mbMotorRecordTime: String? = ""//记录时间
    var mbMotorRemark: String? = ""//备注
    var mbMotorImgIDF: String? = ""//身份证照片正面
    var mbMotorImgReg: String? = ""//登记照片
    var mbMotorImgPosition: String? = ""//取机位置照片
    var mbMotorImg: String? = ""//合同号照片
    var mbMotorXCNumber: String? = ""//车架号
    var mbNumber: String? = ""//车牌号
    var mbInstellDistrict:String?=""//区
    var mbInstellStreet:String?=""//街道
    var mbInstellSiteName:String?=""//安装点地址
    var mbMotorOwnerarea:String?=""//安装点排序号
    var mbSiteName: String? = ""//安装点名称

    var mboStreet:String?=""//街道


    var mBbrand: String? = ""//品牌
    var mBkorNumber: String? = ""//库号
    var  mbDistrict: String? = ""//区
    var  mbContractUserid: String? = ""//所属机构ID
    var  mbContractperiod :Int=0//合同期限
    var  mbMotorAddress: String? = ""//车辆地址
    var  mbMotorColor: String? = ""//车辆颜色
    var  mbMotorHTnumber: String? = ""//合同号
    var  mbMotorImgAndPeople: String? = ""//登记时  照片人+摩托照
    var  mbMotorImgCommitment: String? = ""//电话安装点 手写 承诺书照片

    var  mbMotorInstaller: String? = ""//安装人
    var  mbMotorInstallerAddress: String? = ""//安装人地址
    var  mbMotorInstallerTel: String? = ""//安装人电话号码
    var  mbMotorNumber: String? = ""//发动机号


    var  mbMotorOwnerAddress: String? = ""//车主地址
    var  mbMotorOwnerIDNumber: String? = ""//车主身份证号码
    var  mbMotorOwnerName: String? = ""//车主姓名
    var  mbMotorOwnerNumber: String? = ""//车主注册券编号
    var  mbMotorOwnerRemark: String? = ""//车主备注

    // Defaults to "0" rather than empty, so an unset sex is never blank.
    var  mbMotorOwnerSex: String? = "0"//车主性别

    var  mbMotorOwnerTelNumber: String? = ""//车主联系电话


    var  sysOrganization_ID: String? = ""//所属机构ID
    var  installationpoint_ID: String? = ""//安装点ID
    var  mbMotorInstallerID: String? = ""//安装人ID
    var  mid: String? = ""//机构ID
    // Defaults to 1, unlike the other Int fields here, which start at 0.
    var  mbType :Int=1 // 返回的摩托车  因为没去改广告机管理的实体  用其他地方的进行替换的

    /**
     * 站点登记   上面的是没有 店里登记的数据
     */
    var   mbGprsNumber: String? = ""//IMEI 编号
    var   mbGprsName: String? = ""//游戏账号
    var   mbGprsCarNumber: String? = ""//车牌
    var   mbGprsMotornumber: String? = ""//发动机号
    var   mbMotorGetDate: String? = ""//制牌日期

    var appointmentTime: String? = ""//预约安装时间
    var installTime:String?=""//安装时间

    var gid:String?=""//gid

    // The default of 0 means a record that never sets this field counts as not yet reviewed.
    var mbExamineState :Int=0//审核状态 0 未审核   1：已审核  3审核驳回



    var dispatchtime:String?=""//下发时间

    var imei:String?=""//IMEI



    }
