package no.f12.codenavigator

import org.gradle.api.Plugin
import org.gradle.api.Project

/**
 * The plugin that Gradle applies by the id no.f12.codenavigator. It registers cnavHelp, whose
 * action prints HelpText.generate() as it is returned. That text already ends with a newline, so
 * none is added.
 */
class CodeNavigatorPlugin : Plugin<Project> {
    override fun apply(project: Project) {
        project.tasks.create("cnavHelp") { task ->
            task.description = "Shows this help text."
            task.doLast { print(HelpText.generate()) }
        }
    }
}
