/*
 * Declares an AppGlideModule subclass with no overrides, so Glide keeps all its default settings.
 */
package com.veltelio.uniwell.glide

import com.bumptech.glide.module.AppGlideModule

class GlideModule : AppGlideModule()
