/*
 * Split groups, each flagged as test or not; only Control is not.
 */
package app.split.usecase

enum class SplitGroup(private val isTestGroup: Boolean) {
    Control(false),
    TestA(true),
    TestB(true);

    fun isTestGroup(): Boolean {
        return isTestGroup
    }
}
