/*
 * Builds the API base URL from the environment and optional branch; serverUrl lets the
 * app.server.url property replace it.
 */
package com.welravia.mainapp.network

class ApiConfig(environment: Environment, branch: Branch?) : NetworkConfig(environment, branch) {
    val url: String = serverUrl(if (branch == null) {
        when (environment) {
            Environment.VQA, Environment.UAT -> "https://bl-api-mgmt-${environment.env}.azure-api.net/"
            Environment.UAT_BLK_TEST -> "https://api.blk-test.com/"
            else -> "https://api.welravia.com/"
        }
    } else {
        // AzureEnvironment uses a fixed label per environment, so UAT_BLK_TEST shares uat and LIVE
        // maps to staging; other branches embed branch.name and env.
        if (branch is AzureEnvironment) {
            val env = when (environment) {
                Environment.DEV -> "dev"
                Environment.VQA -> "vqa"
                Environment.UAT, Environment.UAT_BLK_TEST -> "uat"
                Environment.LIVE -> "staging"
            }
            "https://bl-api-mgmt-$env.azure-api.net/"
        } else {
            "https://api-${branch.name}-${environment.env}.blkqa.com/"
        }

    })
}
