package hik.business.yyrj.offlinethermal.widget

import java.util.Comparator

/**
 * Orders box names by their position in the container's name list.
 */
internal class BoxNameComparator(private val container: SonGoKuBoxContainer) : Comparator<String> {

    override fun compare(first: String, second: String): Int {
        // A name missing from boxNames has index -1, so it sorts before every listed name.
        return container.boxNames.indexOf(first) -  container.boxNames.indexOf(second)
    }
}
