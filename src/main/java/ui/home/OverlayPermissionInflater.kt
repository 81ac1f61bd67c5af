package ui.home

/** HomeFragment's deferred actions (0: the host HomeActivity, 1: open the camera screen), under the name it uses. */
typealias OverlayPermissionInflater = HomeActivityProvider
