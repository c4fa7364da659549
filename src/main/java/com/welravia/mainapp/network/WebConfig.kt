/*
 * Builds the website base URL, defaulting to LIVE with no branch; any branch, AzureEnvironment
 * included, embeds branch.name and env, and serverUrl can override the result.
 */
package com.welravia.mainapp.network

class WebConfig(
    environment: Environment = Environment.LIVE, branch: Branch? = null
) : NetworkConfig(environment, branch) {
    val url: String = serverUrl(if (branch == null) {
        when (environment) {
            Environment.VQA, Environment.UAT -> "https://${environment.env}.welravia.com/"
            Environment.UAT_BLK_TEST -> "https://www.blk-test.com/"
            else -> "https://www.welravia.com/"
        }

    } else {
        "https://${branch.name}-${environment.env}.blkqa.com/"
    })
}
