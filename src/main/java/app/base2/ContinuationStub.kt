/*
 * Declares an empty subclass of StubBase that adds no members of its own.
 */
package app.base2

import base.StubBase

class ContinuationStub : StubBase()
