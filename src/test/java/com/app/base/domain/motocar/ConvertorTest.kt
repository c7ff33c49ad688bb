/*
 * Converts a car to a string map: the blank imei is left out, set values are kept, the unset
 * mbContractperiod and mbExamineState appear as their default values' strings, and null gives an
 * empty map.
 */
package com.app.base.domain.motocar

import com.app.base.data.bean.motocar.MotoCarInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ConvertorTest {

    @Test
    fun emptyValuesAreLeftOutAndTheTwoFixedKeysAreAlwaysSent() {
        val car = MotoCarInfo("7").apply {
            mbNumber = "A123"
            imei = ""
        }
        val map = Convertor().convertMoto2Map(car)
        assertEquals("7", map["id"])
        assertEquals("A123", map["mbNumber"])
        assertFalse(map.containsKey("imei"))
        assertEquals(car.mbContractperiod.toString(), map["mbContractperiod"])
        assertEquals(car.mbExamineState.toString(), map["mbExamineState"])
        assertEquals(emptyMap<String, Any>(), Convertor().convertMoto2Map(null))
    }
}
