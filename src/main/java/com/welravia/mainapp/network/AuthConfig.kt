/*
 * Builds the auth base URL from the environment and optional branch, and serverUrl can override
 * the result.
 */
package com.welravia.mainapp.network

class AuthConfig(environment: Environment, branch: Branch?) : NetworkConfig(environment, branch) {
    val url: String = serverUrl(if (branch == null) {
        when (environment) {
            Environment.VQA, Environment.UAT -> "https://auth-${environment.env}.welravia.com/"
            Environment.UAT_BLK_TEST -> "https://auth.blk-test.com/"
            else -> "https://auth.welravia.com/"
        }
    } else {
        // AzureEnvironment keeps env but puts main where other branches put branch.name, unlike
        // ApiConfig's fixed labels.
        if (branch is AzureEnvironment) {
            "https://auth-main-${environment.env}.blkqa.com/"
        } else {
            "https://auth-${branch.name}-${environment.env}.blkqa.com/"
        }

    })
}
