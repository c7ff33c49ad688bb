/*
 * Holds one news item: its id, type name, title, content and time.
 */
package com.app.base.data.bean.motocar

import java.io.Serializable

class NewsInfo:Serializable {
    var id:Int=0
    var typeName:String?=""
    var ncontent:String?=""
    var ndatetime:String?=""
    var ntitle:String?=""

}
