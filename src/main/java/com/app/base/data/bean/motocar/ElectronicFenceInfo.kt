/*
 * Serializable fence record; data-class equals, hashCode and copy use only id, never the mutable
 * body fields.
 */
package com.app.base.data.bean.motocar

import java.io.Serializable

data class ElectronicFenceInfo
/**
 * 电子围栏
 */
    @JvmOverloads constructor(
        val id: String = "" //电子围栏ID
    ) :Serializable{
    var eFcoordinate: String = ""//经纬度平成的字符
    var efName: String? = ""//电子围栏名称
    var efRemark: String? = ""//备注
    var typeName: String? = ""//类型名称
    var efEndtime: String? = ""//过期时间


    // Parsed coordinate pairs; stays null until assigned.
    var eFcoordinateArr:List<List<Double>>?=null
    }
