/*
 * Flattens a MotoCarInfo into a string-keyed map of request parameters. Text fields go in only
 * when they are non-null and non-empty, while the contract period and examine state are always
 * added as text. Each key is spelled exactly like its property, so the map mirrors the bean's
 * naming.
 */
package com.app.base.domain.motocar

import com.app.base.data.bean.motocar.MotoCarInfo

class Convertor {

    /**
     * A null or omitted moto returns an empty map, never null. Example: a moto whose id is "7",
     * whose imei is "" and whose other text fields are null yields id "7" plus the two
     * always-present entries.
     */
    fun convertMoto2Map(moto: MotoCarInfo? = null): Map<String, Any> {
        // HashMap keeps no insertion order, so callers must not rely on the order of the entries.
        val map = HashMap<String, Any>()
        if (moto != null) {
            // isNullOrEmpty skips both null and "", so an empty string cannot be sent through this
            // map to clear a field; the !! relies on that check having passed.
            if (!moto.appointmentTime.isNullOrEmpty()) {
                map["appointmentTime"] = moto.appointmentTime!!
            }
            if (!moto.dispatchtime.isNullOrEmpty()) {
                map["dispatchtime"] = moto.dispatchtime!!
            }
            if (!moto.id.isNullOrEmpty()) {
                map["id"] = moto.id
            }
            if (!moto.imei.isNullOrEmpty()) {
                map["imei"] = moto.imei!!
            }
            if (!moto.installTime.isNullOrEmpty()) {
                map["installTime"] = moto.installTime!!
            }
            // Keys are string literals copied from property names, odd casing included (mBbrand,
            // mBkorNumber), so renaming a property leaves its key unchanged.
            if (!moto.mBbrand.isNullOrEmpty()) {
                map["mBbrand"] = moto.mBbrand!!
            }
            if (!moto.mBkorNumber.isNullOrEmpty()) {
                map["mBkorNumber"] = moto.mBkorNumber!!
            }
            // Unlike the rest, these two are added without any check, converted with toString; for
            // example, a period of 12 becomes "12". They appear even when every text field is
            // blank.
            map["mbContractperiod"] = moto.mbContractperiod.toString()
            map["mbExamineState"] = moto.mbExamineState.toString()
            if (!moto.mbDistrict.isNullOrEmpty()) {
                map["mbDistrict"] = moto.mbDistrict!!
            }
            if (!moto.mbInstellDistrict.isNullOrEmpty()) {
                map["mbInstellDistrict"] = moto.mbInstellDistrict!!
            }
            if (!moto.mbInstellSiteName.isNullOrEmpty()) {
                map["mbInstellSiteName"] = moto.mbInstellSiteName!!
            }
            if (!moto.mbInstellStreet.isNullOrEmpty()) {
                map["mbInstellStreet"] = moto.mbInstellStreet!!
            }
            if (!moto.mbMotorAddress.isNullOrEmpty()) {
                map["mbMotorAddress"] = moto.mbMotorAddress!!
            }
            if (!moto.mbMotorColor.isNullOrEmpty()) {
                map["mbMotorColor"] = moto.mbMotorColor!!
            }
            if (!moto.mbMotorHTnumber.isNullOrEmpty()) {
                map["mbMotorHTnumber"] = moto.mbMotorHTnumber!!
            }
            // The image fields are passed through as plain strings; nothing here checks their
            // content or format.
            if (!moto.mbMotorImgAndPeople.isNullOrEmpty()) {
                map["mbMotorImgAndPeople"] = moto.mbMotorImgAndPeople!!
            }
            if (!moto.mbMotorImgCommitment.isNullOrEmpty()) {
                map["mbMotorImgCommitment"] = moto.mbMotorImgCommitment!!
            }
            if (!moto.mbMotorImgIDF.isNullOrEmpty()) {
                map["mbMotorImgIDF"] = moto.mbMotorImgIDF!!
            }
            if (!moto.mbMotorInstaller.isNullOrEmpty()) {
                map["mbMotorInstaller"] = moto.mbMotorInstaller!!
            }
            if (!moto.mbMotorInstallerAddress.isNullOrEmpty()) {
                map["mbMotorInstallerAddress"] = moto.mbMotorInstallerAddress!!
            }
            if (!moto.mbMotorInstallerTel.isNullOrEmpty()) {
                map["mbMotorInstallerTel"] = moto.mbMotorInstallerTel!!
            }
            if (!moto.mbMotorNumber.isNullOrEmpty()) {
                map["mbMotorNumber"] = moto.mbMotorNumber!!
            }
            if (!moto.mbMotorOwnerAddress.isNullOrEmpty()) {
                map["mbMotorOwnerAddress"] = moto.mbMotorOwnerAddress!!
            }
            if (!moto.mbMotorOwnerIDNumber.isNullOrEmpty()) {
                map["mbMotorOwnerIDNumber"] = moto.mbMotorOwnerIDNumber!!
            }
            if (!moto.mbMotorOwnerName.isNullOrEmpty()) {
                map["mbMotorOwnerName"] = moto.mbMotorOwnerName!!
            }
            if (!moto.mbMotorOwnerNumber.isNullOrEmpty()) {
                map["mbMotorOwnerNumber"] = moto.mbMotorOwnerNumber!!
            }
            if (!moto.mbMotorOwnerRemark.isNullOrEmpty()) {
                map["mbMotorOwnerRemark"] = moto.mbMotorOwnerRemark!!
            }
            if (!moto.mbMotorOwnerSex.isNullOrEmpty()) {
                map["mbMotorOwnerSex"] = moto.mbMotorOwnerSex!!
            }
            if (!moto.mbMotorOwnerTelNumber.isNullOrEmpty()) {
                map["mbMotorOwnerTelNumber"] = moto.mbMotorOwnerTelNumber!!
            }
            if (!moto.mbMotorXCNumber.isNullOrEmpty()) {
                map["mbMotorXCNumber"] = moto.mbMotorXCNumber!!
            }
            if (!moto.mbNumber.isNullOrEmpty()) {
                map["mbNumber"] = moto.mbNumber!!
            }
            if (!moto.mbSiteName.isNullOrEmpty()) {
                map["mbSiteName"] = moto.mbSiteName!!
            }
            if (!moto.mboStreet.isNullOrEmpty()) {
                map["mboStreet"] = moto.mboStreet!!
            }
            // The ID fields below follow the same rule: a blank ID is left out rather than sent as
            // an empty value.
            if (!moto.sysOrganization_ID.isNullOrEmpty()) {
                map["sysOrganization_ID"] = moto.sysOrganization_ID!!
            }
            if (!moto.installationpoint_ID.isNullOrEmpty()) {
                map["installationpoint_ID"] = moto.installationpoint_ID!!
            }
            if (!moto.mbContractUserid.isNullOrEmpty()) {
                map["mbContractUserid"] = moto.mbContractUserid!!
            }
            if (!moto.mbMotorInstallerID.isNullOrEmpty()) {
                map["mbMotorInstallerID"] = moto.mbMotorInstallerID!!
            }
        }
        // A new map is built on each call, so a caller may change the returned map without
        // affecting later conversions.
        return map
    }
}
