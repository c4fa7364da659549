/*
 * Pairs a scene with a mutable running flag that the scene adapter sets when play is tapped.
 */
package com.welravia.mainapp.sollarix.view.adapters

import com.welravia.mainapp.sollarix.model.SollarixScene

class SceneItem2(val scene: SollarixScene, var running: Boolean)
