/*
 * Adapts a widget session to a channel-driven run, building a sender and a CheckBoxSelection block
 * on each invocation and passing both to ChannelRunner.
 */
package app.glance.session

import android.content.Context
import app.channels.ChannelSink
import app.concurrent.ChannelRunner
import app.widget.WidgetParams
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellableContinuation

internal class ChannelSessionBlock(
    private val session: WidgetUpdater,
    private val context: Context,
    private val params: WidgetParams,
) : suspend (ChannelSink) -> Unit {

    override suspend fun invoke(channel: ChannelSink) {
        // Created per invocation, so a send cancels only earlier sends on this same channel.
        val reference = AtomicReference<CancellableContinuation<Nothing>?>(null)
        val sender = ChannelSender(reference, channel)
        val block = CheckBoxSelection(session, context, params)
        ChannelRunner.run(sender, block)
    }
}
