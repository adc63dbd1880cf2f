package app.recipe

import app.deeplink.DeepLinkDestination

/** A deep link that opens a recipe; [value] is the code that the resolver passes. */
class OpenRecipeIntention(val value: Int) : DeepLinkDestination
