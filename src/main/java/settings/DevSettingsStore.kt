/*
 * Developer settings kept in one private preferences file named dev_settings. Each setting class
 * reads and writes its own key when called, so nothing is cached between calls. The preferences
 * getter fetches the file from applicationContext on every access. clear removes every key, so the
 * environment falls back to LIVE and both branch lists fall back to their defaults.
 */
package settings

import android.content.Context
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.network.Branch
import com.welravia.mainapp.network.Environment

/**
 * The developer settings: back-end environment, the web-service and API branch lists and the
 * selected branch of each, kept in private preferences.
 */
object DevSettingsStore {
    private val preferences
        get() = applicationContext.getSharedPreferences("dev_settings", Context.MODE_PRIVATE)

    class EnvironmentSetting {
        // With no stored value, the environment is LIVE.
        fun get(): Environment = preferences.getString("environment", null)?.let { Environment.fromName(it) } ?: Environment.LIVE
        fun set(environment: Environment) = preferences.edit().putString("environment", environment.env).apply()
    }

    class BranchSetting(private val key: String) {
        fun get(): Branch? = preferences.getString(key, null)?.let { Branch.fromName(it) }
        /**
         * Storing null through putString removes the key, so get returns null afterwards;
         * resetBranches relies on this.
         */
        fun set(branch: Branch?) = preferences.edit().putString(key, branch?.name).apply()
    }

    class BranchList(private val key: String, private val defaults: List<String>) {
        /**
         * The list is stored as names joined by newlines, and empty pieces are dropped. Until the
         * first save, the defaults are returned.
         */
        private fun names(): List<String> = preferences.getString(key, null)?.split("\n")?.filter { it.isNotEmpty() } ?: defaults
        private fun save(names: List<String>) = preferences.edit().putString(key, names.joinToString("\n")).apply()

        fun get(): List<Branch> = names().map { Branch.fromName(it) }
        /**
         * An existing name is moved to the end instead of being added twice. For example, with
         * main, itech, prelive, adding itech gives main, prelive, itech.
         */
        fun add(branch: Branch) = save(names().filter { it != branch.name } + branch.name)

        /** Removes the branch (the list's delete button). */
        fun remove(branch: Branch) = save(names().filter { it != branch.name })
    }

    private val environment = EnvironmentSetting()
    private val webServiceBranches = BranchList("web_service_branches", listOf("main", "itech", "prelive"))
    private val selectedWebServiceBranch = BranchSetting("selected_web_service_branch")
    private val branches = BranchList("api_branches", listOf("main", "Azure Instance"))
    private val selectedBranch = BranchSetting("selected_api_branch")

    fun environment() = environment
    fun webServiceBranches() = webServiceBranches
    fun selectedWebServiceBranch() = selectedWebServiceBranch
    fun branches() = branches
    fun selectedBranch() = selectedBranch

    fun resetBranches() {
        selectedWebServiceBranch.set(null)
        selectedBranch.set(null)
    }

    fun clear() = preferences.edit().clear().apply()
}
