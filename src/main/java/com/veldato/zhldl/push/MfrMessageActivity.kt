/*
 * Hosts Umeng's notification-click handling by passing the intent that starts this screen, and any
 * later intent, to a handler that only logs the raw message.
 */
package com.veldato.zhldl.push

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.common.lib.util.Logger
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage

class MfrMessageActivity : AppCompatActivity() {

    /**
     * Created on first use in onCreate, so a single handler serves both the first intent and later
     * ones.
     */
    private val clickHandler by lazy {
        ClickHandler()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clickHandler.onCreate(this, intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Covers a reused instance, so a click that arrives while this screen already exists still
        // reaches the handler.
        clickHandler.onNewIntent(intent)
    }

    class ClickHandler : UmengNotifyClick() {
        override fun onMessage(msg: UMessage) {
            Logger.debug("PushMsgActivity", "onMessage: ${msg.raw}")
        }
    }

}
