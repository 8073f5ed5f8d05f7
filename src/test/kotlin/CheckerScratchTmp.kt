import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckerScratchTmp {
    @Test
    fun t() {
        val a = RuntimeEnvironment.getApplication().assets
        println("LIST " + a.list("")!!.toList() + " " + a.list("Flags")!!.toList())
        println("DATA " + a.open("DATA/Twl12.db").readBytes().size)
        println("FONT " + a.open("Fonts/Tiles.ttf").readBytes().size)
        println("FLAG " + a.open("Flags/en.png").readBytes().size)
    }
}
