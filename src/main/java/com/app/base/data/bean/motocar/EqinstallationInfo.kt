/*
 * Mutable tree node; children nests further nodes and defaults to null.
 */
package com.app.base.data.bean.motocar

class EqinstallationInfo
/**
 * 安装点的事数据
 */
{
    var  id:Int=0//组织机构 用于新增安装点添加组织机构ID
    var  value:String=""
    var  label:String=""
    var  children:Array<EqinstallationInfo>?= null//下级组织机构
}
