package testsupport

import org.junit.rules.ExternalResource
import server.FileServer
import java.io.File
import java.nio.file.Files

/**
 * The update server for each test: a FileServer on the folder [root] gives (a new empty one by
 * default), named to the app by `thermal.update.server`, so update checks stay on this machine.
 */
class UpdateServer(
    private val root: () -> File = { Files.createTempDirectory("update").toFile().apply { deleteOnExit() } }
) : ExternalResource() {
    // Set in before; reading it earlier throws.
    lateinit var server: FileServer

    override fun before() {
        // root() is called per test, so by default every test gets a new empty folder.
        server = FileServer(root())
        System.setProperty("thermal.update.server", server.url)
    }

    override fun after() {
        server.close()
        // Cleared so that a later test without this rule does not reach a closed server.
        System.clearProperty("thermal.update.server")
    }
}
