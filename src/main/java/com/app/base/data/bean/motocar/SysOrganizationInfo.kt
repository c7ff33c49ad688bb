/*
 * Holds one organization node, with nested nodes of the same type in children, so a whole tree
 * travels in one object; equality and hashing use id alone.
 */
package com.app.base.data.bean.motocar

class SysOrganizationInfo{
    /**
     * Any two nodes with the same id are equal whatever their other fields; any other type falls
     * back to identity equality.
     */
    public override fun equals(other: Any?): Boolean {
        return when(other){
            is SysOrganizationInfo -> id == other.id
            else->super.equals(other)
        }
    }

    override fun hashCode(): Int = id.hashCode()
    //children
   var children:Array<SysOrganizationInfo>?=null
    //id
    var id:String=""
    //label
    var label:String=""
    //父id
    var parentId:String=""
    //类型
    var typeName:String=""
    //终端数量
    var motoNumber:Int=0
    //organType
    var organType:String=""
   //sort
   var sort:String=""
    //postId
    var postId:String=""
    //fax
    var fax:String=""
    //telephone
    var telephone:String=""
    //address
    var address:String=""
    //memoni
    var memoni:String=""
    //remark
    var remark:String=""
    //rangeType
    var rangeType:String=""
    //range
    var range:String=""
    //linkman
    var linkman:String=""
}
