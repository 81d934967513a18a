@file:JvmName("NavOptionsShim")

package j1

import androidx.navigation.NavOptions

/**
 * Shrunk form of navigation's nine-argument NavOptions constructor (single top, restore state,
 * pop-up-to destination, inclusive, save state, four animations), built through its builder.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun i0_2(
    singleTop: Boolean, restoreState: Boolean, popUpToId: Int, popUpToInclusive: Boolean,
    popUpToSaveState: Boolean, enterAnim: Int, exitAnim: Int, popEnterAnim: Int, popExitAnim: Int
): NavOptions = NavOptions.Builder()
    .setLaunchSingleTop(singleTop)
    .setPopUpTo(popUpToId, popUpToInclusive)
    .setEnterAnim(enterAnim).setExitAnim(exitAnim)
    .setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim)
    .build()
