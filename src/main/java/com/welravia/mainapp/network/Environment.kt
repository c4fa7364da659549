/*
 * Lists server environments with their env code and a manageBranches flag that is true only for
 * LIVE and DEV; fromName maps an env code back and throws IllegalArgumentException for any other
 * text.
 */
package com.welravia.mainapp.network

enum class Environment(val env: String, val manageBranches: Boolean) {
    LIVE("live", true), VQA("vqa", false), UAT("uat", false), UAT_BLK_TEST("uat_blk_test", false), DEV(
        "dev",
        true
    );

    companion object {
        fun fromName(name: String): Environment = when (name) {
            "live" -> LIVE
            "vqa" -> VQA
            "uat" -> UAT
            "uat_blk_test" -> UAT_BLK_TEST
            "dev" -> DEV
            else -> throw IllegalArgumentException("Invalid environment name")
        }
    }
}
