/*
 * Applies the plugin to an in-memory Gradle project, runs every cnavHelp action with System.out
 * captured, and requires the output to equal HelpText.generate() exactly, so no extra newline is
 * printed.
 */
package no.f12.codenavigator

import org.gradle.testfixtures.ProjectBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class CodeNavigatorPluginTest {
    @Test
    fun `cnavHelp prints the help text as generated`() {
        val project = ProjectBuilder.builder().build()
        project.pluginManager.apply("no.f12.codenavigator")
        val task = project.tasks.getByName("cnavHelp")

        val printed = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(printed, true, "UTF-8"))
        try {
            task.actions.forEach { it.execute(task) }
        } finally {
            // Restored in finally so a throwing action cannot leave later tests writing into the
            // buffer.
            System.setOut(stdout)
        }

        assertEquals(HelpText.generate(), printed.toString("UTF-8"))
    }
}
