/*
 * Tests the two dynamite loader clients against an in-process Binder that plays the loader. That
 * Binder rejects any parcel without the expected interface token and answers the version call with
 * 7. For every other call it records the arguments it read and replies with a fixed binder. The
 * recorded strings therefore pin down each transaction code and the exact order of the fields that
 * the client writes.
 */
package dynamite

import android.os.Binder
import android.os.Parcel
import k4.ActivityWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DynamiteLoaderClientTest {
    /** A loader that checks the descriptor, records what it read and answers with a wrapper. */
    private class Loader(private val descriptor: String) : Binder() {
        val calls = mutableListOf<String>()
        val answer = ActivityWrapper(null)

        /**
         * enforceInterface runs before anything is read, so a parcel written under another
         * descriptor fails the call. The empty exception header goes out first, ahead of any
         * result.
         */
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface(descriptor)
            reply!!.writeNoException()
            // The version call carries nothing after the token and is answered with 7, which
            // getLoaderVersion must return.
            if (code == 6) {
                reply.writeInt(7)
                return true
            }
            val wrapper = data.readStrongBinder()
            val head = "$code ${wrapper != null} ${data.readString()} ${data.readInt()}"
            calls.add(head + if (code == 7) " " + data.readLong() else if (code == 3) " " + (data.readStrongBinder() != null) else "")
            reply.writeStrongBinder(answer)
            return true
        }
    }

    @Test
    fun writesItsParcelsThroughTheBinderAndReadsTheReplies() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).get()
        val loader = Loader("com.google.android.gms.dynamite.IDynamiteLoader")
        val client = DynamiteLoaderClient(loader)
        assertEquals(7, client.getLoaderVersion())
        // The reply carries the loader's answer binder, and the client is expected to return that
        // same object.
        assertSame(loader.answer, client.loadModule(ActivityWrapper(activity), "mod", 3))
        client.loadModuleWithSelection(ActivityWrapper(activity), "mod", true, 9L)
        assertEquals(listOf("2 true mod 3", "7 true mod 1 9"), loader.calls)

        val loaderV2 = Loader("com.google.android.gms.dynamite.IDynamiteLoaderV2")
        assertSame(loaderV2.answer, DynamiteLoaderV2Client(loaderV2).loadModuleWithCreator(ActivityWrapper(activity), "m2", 4, ActivityWrapper(null)))
        assertEquals(listOf("3 true m2 4 true"), loaderV2.calls)
    }
}
