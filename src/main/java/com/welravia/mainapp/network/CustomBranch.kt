/*
 * Holds any branch name that Branch.fromName does not recognise.
 */
package com.welravia.mainapp.network

class CustomBranch(branch: String) : Branch(branch)
