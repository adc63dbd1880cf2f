package com.veltelio.uniwell.glide

import imageloading.GlideModuleBase

/**
 * Empty subclass that gives the app its own module type, with all behaviour inherited from
 * GlideModuleBase.
 */
class GlideModule : GlideModuleBase()
