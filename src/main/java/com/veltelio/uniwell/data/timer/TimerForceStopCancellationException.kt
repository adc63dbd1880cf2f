/*
 * Message-less CancellationException subtype, so any handler catching CancellationException also
 * catches it.
 */
package com.veltelio.uniwell.data.timer

import java.util.concurrent.CancellationException

class TimerForceStopCancellationException : CancellationException()
