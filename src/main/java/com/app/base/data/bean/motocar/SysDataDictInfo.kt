package com.app.base.data.bean.motocar

import java.io.Serializable

/**
 * 数据字典项
 */
class SysDataDictInfo : Serializable {
    var id: Int = 0
    //父id
    var pid: Int = 0
    //名称
    var label: String = ""
    //值
    var value: String = ""
}
