/*
 * Produces the plugin's usage text as one multi-line string, built in a single pass with no inputs
 * and no state. The lone function appends fixed lines in display order. First come a header and a
 * note on JSON output, then one block per bytecode-based task, then a separately headed group of
 * git history tasks. Every line ends with its own newline, and an empty line separates blocks.
 * Nothing here reads configuration, so the task names, parameter names and defaults shown are
 * literal text that must be edited by hand to stay in step with the tasks' behaviour.
 */
package no.f12.codenavigator

/**
 * Being an object, it has a single shared instance; since generate keeps no fields, repeated or
 * concurrent calls cannot interfere with one another.
 */
object HelpText {
    /**
     * buildString creates a fresh StringBuilder on each call and returns its contents, so each
     * call yields a new but equal String; the order of the append calls below is exactly the order
     * of lines in the output.
     */
    fun generate(): String = buildString {
        // Each append returns the builder, which lets the trailing newline be chained onto the
        // same statement; dropping the newline would join this line with the next one in the
        // output.
        append("=== code-navigator plugin ===").append('\n')
        append('\n')
        // Stated once for all tasks rather than per task, so a new task block does not need to
        // repeat it.
        append("All tasks support -Pformat=json for machine-readable JSON output.").append('\n')
        append('\n')
        append("Available tasks:").append('\n')
        append('\n')
        // Layout rule for every task block: the name is indented two spaces, description and Usage
        // lines four, and parameter lines six; keep this when adding a task so the block lines up
        // with its neighbours.
        append("  cnavHelp").append('\n')
        append("    Shows this help text.").append('\n')
        append("    Usage: ./gradlew cnavHelp").append('\n')
        append('\n')
        append("  cnavListClasses").append('\n')
        append("    Lists all classes in the project and their source files.").append('\n')
        append("    Scans compiled bytecode from the main source set.").append('\n')
        append("    Usage: ./gradlew cnavListClasses").append('\n')
        append('\n')
        append("  cnavFindClass").append('\n')
        append("    Searches for classes matching a regex pattern.").append('\n')
        append("    Matches against both class name and source file path (case-insensitive).").append('\n')
        append("    Parameters:").append('\n')
        // The gap between each parameter and its description is padded with spaces by hand, so
        // columns only stay aligned if the padding is adjusted whenever a parameter name changes
        // length.
        append("      -Ppattern=<regex>  (required) Regex to match against class names and source paths").append('\n')
        append("    Usage: ./gradlew cnavFindClass -Ppattern=Service").append('\n')
        append("    Usage: ./gradlew cnavFindClass -Ppattern=\".*Reset.*\"").append('\n')
        // Kotlin escapes nest here: each backslash-quote prints as a plain double quote and the
        // doubled backslash prints as one, so the user sees "domain\..*". In that regex the
        // escaped dot is literal and the following .* matches anything.
        append("    Usage: ./gradlew cnavFindClass -Ppattern=\"domain\\..*\"").append('\n')
        append('\n')
        append("  cnavFindSymbol").append('\n')
        append("    Searches for symbols (methods, fields) matching a regex pattern.").append('\n')
        append("    Matches against package, class name, symbol name, and source file (case-insensitive).").append('\n')
        append("    Filters out constructors, synthetic methods, property accessors, and data class generated methods.").append('\n')
        append("    Output columns: Package | Class | Symbol | Kind | Source File").append('\n')
        append("    Parameters:").append('\n')
        append("      -Ppattern=<regex>  (required) Regex to match against symbol information").append('\n')
        append("    Usage: ./gradlew cnavFindSymbol -Ppattern=resetPassword").append('\n')
        append("    Usage: ./gradlew cnavFindSymbol -Ppattern=\".*Service.*\"").append('\n')
        append("    Usage: ./gradlew cnavFindSymbol -Ppattern=\"find.*\"").append('\n')
        append('\n')
        // The cnavCallers and cnavCallees blocks mirror each other and differ only in direction
        // words and examples, so an edit to one usually needs the same edit in the other.
        append("  cnavCallers").append('\n')
        append("    Shows who calls a given method, displayed as an indented tree.").append('\n')
        append("    Scans compiled bytecode to build a call graph, then walks callers transitively.").append('\n')
        append("    Parameters:").append('\n')
        append("      -Pmethod=<regex>      (required) Regex to match against Class.method names").append('\n')
        append("      -Pmaxdepth=<N>        (required) Maximum depth of caller tree").append('\n')
        append("      -Pprojectonly=true    (optional) Filter to project classes only, hiding JDK/stdlib noise").append('\n')
        append("    Usage: ./gradlew cnavCallers -Pmethod=resetPassword -Pmaxdepth=3").append('\n')
        // As in the earlier examples, the doubled backslash prints as a single one, so the user
        // sees Service\.find, where the escaped dot matches only a literal dot between class and
        // method, as in Service.findAll.
        append("    Usage: ./gradlew cnavCallers -Pmethod=\".*Service\\.find.*\" -Pmaxdepth=5").append('\n')
        append("    Usage: ./gradlew cnavCallers -Pmethod=\"Repo\\.save\" -Pmaxdepth=5 -Pprojectonly=true").append('\n')
        append('\n')
        append("  cnavCallees").append('\n')
        append("    Shows what a method calls, displayed as an indented tree.").append('\n')
        append("    Scans compiled bytecode to build a call graph, then walks callees transitively.").append('\n')
        append("    Parameters:").append('\n')
        append("      -Pmethod=<regex>      (required) Regex to match against Class.method names").append('\n')
        append("      -Pmaxdepth=<N>        (required) Maximum depth of callee tree").append('\n')
        append("      -Pprojectonly=true    (optional) Filter to project classes only, hiding JDK/stdlib noise").append('\n')
        append("    Usage: ./gradlew cnavCallees -Pmethod=resetPassword -Pmaxdepth=3").append('\n')
        append("    Usage: ./gradlew cnavCallees -Pmethod=\".*Controller\\.handle.*\" -Pmaxdepth=5").append('\n')
        append("    Usage: ./gradlew cnavCallees -Pmethod=\"Service\\.create\" -Pmaxdepth=5 -Pprojectonly=true").append('\n')
        append('\n')
        append("  cnavClass").append('\n')
        append("    Shows class signature: fields, methods, superclass, and implemented interfaces.").append('\n')
        append("    Filters out constructors, synthetic methods, property accessors, and data class boilerplate.").append('\n')
        append("    Parameters:").append('\n')
        append("      -Ppattern=<regex>  (required) Regex to match against class names").append('\n')
        append("    Usage: ./gradlew cnavClass -Ppattern=ResetPasswordService").append('\n')
        append("    Usage: ./gradlew cnavClass -Ppattern=\".*Client\"").append('\n')
        append("    Usage: ./gradlew cnavClass -Ppattern=\"domain\\.DomainError\"").append('\n')
        append('\n')
        append("  cnavInterfaces").append('\n')
        append("    Finds classes that implement a given interface.").append('\n')
        append("    Scans compiled bytecode to build an interface-to-implementors map.").append('\n')
        append("    Parameters:").append('\n')
        append("      -Ppattern=<regex>     (required) Regex to match against interface names").append('\n')
        // Within this text, this is the only parameter that widens scanning to the test source
        // set; the cnavListClasses block speaks only of the main source set.
        append("      -Pincludetest=true    (optional) Include test source set to find test fakes/stubs").append('\n')
        append("    Usage: ./gradlew cnavInterfaces -Ppattern=Repository").append('\n')
        append("    Usage: ./gradlew cnavInterfaces -Ppattern=\".*Client\"").append('\n')
        append("    Usage: ./gradlew cnavInterfaces -Ppattern=\"services\\.interfaces\\..*\"").append('\n')
        append("    Usage: ./gradlew cnavInterfaces -Ppattern=Repository -Pincludetest=true").append('\n')
        append('\n')
        append("  cnavDeps").append('\n')
        // The em dash here and in the cnavDsm block is not ASCII, so how it appears depends on the
        // character encoding of the console showing the text.
        append("    Shows package-level dependencies — which packages call into which other packages.").append('\n')
        append("    Aggregates the call graph by package, excluding self-dependencies.").append('\n')
        append("    Without -Ppackage, shows all packages. With -Ppackage, filters to matching packages.").append('\n')
        append("    With -Preverse=true, shows reverse dependencies (who depends on each package).").append('\n')
        append("    Parameters:").append('\n')
        append("      -Ppackage=<regex>    (optional) Regex to match against package names").append('\n')
        append("      -Preverse=true       (optional) Show reverse dependencies (incoming instead of outgoing)").append('\n')
        append("      -Pprojectonly=true   (optional) Filter to project classes only, hiding JDK/stdlib noise").append('\n')
        append("    Usage: ./gradlew cnavDeps").append('\n')
        append("    Usage: ./gradlew cnavDeps -Ppackage=services").append('\n')
        append("    Usage: ./gradlew cnavDeps -Ppackage=\"ktor\\.routes\"").append('\n')
        append("    Usage: ./gradlew cnavDeps -Preverse=true").append('\n')
        append("    Usage: ./gradlew cnavDeps -Ppackage=domain -Preverse=true").append('\n')
        append("    Usage: ./gradlew cnavDeps -Pprojectonly=true").append('\n')
        append('\n')
        append("  cnavDsm").append('\n')
        // This description spans three appended lines, each broken by hand; nothing rewraps the
        // words, so longer text needs its line breaks placed manually.
        append("    Shows a Dependency Structure Matrix (DSM) — a compact grid view of inter-package").append('\n')
        append("    dependencies. Row depends on column; cells show reference counts. Highlights cyclic").append('\n')
        append("    dependencies with class-level detail.").append('\n')
        append("    Parameters:").append('\n')
        // These parameter names contain hyphens, unlike the single-word names of the earlier
        // tasks, and must be spelled exactly as users will type them after -P.
        append("      -Proot-package=<pkg>   (optional) Only include packages under this prefix").append('\n')
        append("      -Pdsm-depth=<N>        (optional) Package depth to group by (default: 2)").append('\n')
        append("      -Pdsm-html=<path>      (optional) Write interactive HTML matrix to file").append('\n')
        append("    Usage: ./gradlew cnavDsm").append('\n')
        append("    Usage: ./gradlew cnavDsm -Proot-package=com.example -Pdsm-depth=3").append('\n')
        append("    Usage: ./gradlew cnavDsm -Pdsm-html=build/dsm.html").append('\n')
        append('\n')
        // This block and the next have no Parameters heading; a block without parameters goes
        // straight from its description to its Usage line.
        append("  cnavAgentHelp").append('\n')
        append("    Shows detailed instructions for AI coding agents on how to use code-navigator effectively.").append('\n')
        append("    Includes recommended workflows, task selection guidance, and tips for optimal results.").append('\n')
        append("    Usage: ./gradlew cnavAgentHelp").append('\n')
        append('\n')
        append("  cnavHelpConfig").append('\n')
        append("    Lists all available configuration parameters (-P properties) with defaults").append('\n')
        append("    and which tasks they apply to.").append('\n')
        append("    Usage: ./gradlew cnavHelpConfig").append('\n')
        append('\n')
        // A new section starts here under its own heading, while its task blocks keep the same
        // indentation as the ones above.
        append("--- Git History Analysis Tasks ---").append('\n')
        append('\n')
        append("These tasks analyze git history and do NOT require compilation.").append('\n')
        // The shared -Pafter default also appears in each git task's own parameter list below, so
        // changing its wording here means changing it in every one of those blocks too.
        append("All share the parameter: -Pafter=YYYY-MM-DD (default: 1 year ago)").append('\n')
        // The -M here is only the git option name shown to the reader; this function passes
        // nothing to git.
        append("Git rename tracking is enabled by default (-M flag). Use -Pno-follow to disable it.").append('\n')
        append('\n')
        append("  cnavHotspots").append('\n')
        append("    Ranks files by change frequency. The most-changed files are where development").append('\n')
        append("    effort concentrates — priority refactoring targets if they also have structural problems.").append('\n')
        append("    Parameters:").append('\n')
        append("      -Pafter=YYYY-MM-DD     (optional) Only consider commits after this date (default: 1 year ago)").append('\n')
        append("      -Pmin-revs=N           (optional) Minimum revisions to include (default: 1)").append('\n')
        append("      -Ptop=N                (optional) Maximum results to return (default: 50)").append('\n')
        append("    Usage: ./gradlew cnavHotspots").append('\n')
        append("    Usage: ./gradlew cnavHotspots -Pafter=2024-01-01 -Pmin-revs=5 -Ptop=20").append('\n')
        append('\n')
        append("  cnavCoupling").append('\n')
        append("    Finds files that change together in the same commits — implicit dependencies invisible").append('\n')
        append("    in call graphs. Complements structural cnavDeps with behavioral coupling data.").append('\n')
        append("    Parameters:").append('\n')
        append("      -Pafter=YYYY-MM-DD          (optional) Only consider commits after this date (default: 1 year ago)").append('\n')
        append("      -Pmin-shared-revs=N         (optional) Minimum shared commits to report (default: 5)").append('\n')
        append("      -Pmin-coupling=N            (optional) Minimum coupling degree % (default: 30)").append('\n')
        // As worded, the threshold is an upper bound: with the stated default of 30, a commit
        // touching 31 files is described as skipped, while one touching exactly 30 is kept.
        append("      -Pmax-changeset-size=N      (optional) Skip commits touching more files (default: 30)").append('\n')
        append("    Usage: ./gradlew cnavCoupling").append('\n')
        append("    Usage: ./gradlew cnavCoupling -Pmin-shared-revs=10 -Pmin-coupling=50").append('\n')
        append('\n')
        append("  cnavAge").append('\n')
        append("    Measures time since last modification per file. Stable old code is good;").append('\n')
        append("    frequently-changing old code with structural problems is a hotspot.").append('\n')
        append("    Parameters:").append('\n')
        append("      -Pafter=YYYY-MM-DD     (optional) Only consider commits after this date (default: 1 year ago)").append('\n')
        append("      -Ptop=N                (optional) Maximum results to return (default: 50)").append('\n')
        append("    Usage: ./gradlew cnavAge").append('\n')
        append("    Usage: ./gradlew cnavAge -Pafter=2023-01-01 -Ptop=20").append('\n')
        append('\n')
        append("  cnavAuthors").append('\n')
        append("    Number of distinct contributors per file. More developers on a module means").append('\n')
        append("    larger communication challenges. High author counts correlate with defects.").append('\n')
        append("    Parameters:").append('\n')
        append("      -Pafter=YYYY-MM-DD     (optional) Only consider commits after this date (default: 1 year ago)").append('\n')
        append("      -Pmin-revs=N           (optional) Minimum revisions to include (default: 1)").append('\n')
        append("      -Ptop=N                (optional) Maximum results to return (default: 50)").append('\n')
        append("    Usage: ./gradlew cnavAuthors").append('\n')
        append("    Usage: ./gradlew cnavAuthors -Pmin-revs=3 -Ptop=20").append('\n')
        append('\n')
        // Like cnavAge, this block lists only -Pafter and -Ptop, whereas cnavHotspots and
        // cnavAuthors also list -Pmin-revs.
        append("  cnavChurn").append('\n')
        append("    Measures lines added/deleted per file. Pre-release churn is a good predictor").append('\n')
        append("    of post-release defects.").append('\n')
        append("    Parameters:").append('\n')
        append("      -Pafter=YYYY-MM-DD     (optional) Only consider commits after this date (default: 1 year ago)").append('\n')
        append("      -Ptop=N                (optional) Maximum results to return (default: 50)").append('\n')
        append("    Usage: ./gradlew cnavChurn").append('\n')
        // This is the last append. No empty line follows it, unlike the end of every earlier
        // block, so the returned string ends with exactly one newline after its final Usage line.
        append("    Usage: ./gradlew cnavChurn -Pafter=2024-06-01 -Ptop=30").append('\n')
    }
}
