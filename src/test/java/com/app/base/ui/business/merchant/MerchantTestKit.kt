package com.app.base.ui.business.merchant

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.app.base.AppTestBase
import com.app.base.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals

/** The value field of one included `view_input_item` row. */
fun Activity.input(row: Int): EditText = findViewById<View>(row).findViewById<EditText>(R.id.input_value)!!


/** The server's vehicle with this plate number, or null. */
fun AppTestBase.car(number: String): JsonObject? =
    server.state().getAsJsonArray("cars").map { it.asJsonObject }.firstOrNull { it["mbNumber"].asString == number }

fun AppTestBase.assertToast(res: Int) = assertEquals(app.getString(res), latestToast())

/** Logs in and opens the home the login starts. */
fun <T : Activity> AppTestBase.home(account: String, password: String): T = launch(loginThroughScreen(account, password))

/** Runs what is queued on the main looper (dialog button messages, posted results). */
fun AppTestBase.idle() = waitFor { true }
