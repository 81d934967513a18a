/*
 * Keeps headers in one flat list where each name is followed by its trimmed value, and turns that
 * list into a Headers object. The same list is also scanned for TranscoderEntry items by two
 * synchronized lookups that map a source class to a target class.
 */
package headers

import http.Headers
import shared.Singletons
import transcode.TranscoderEntry
import transcode.TranscoderEntryValue
import validation.HeaderChecks
import java.util.ArrayList

class HeaderBuilder {
    final val values: ArrayList<Any?>

    constructor() {
        // A capacity of 20 holds ten name-value pairs before the list grows.
        this.values = ArrayList(20)
    }

    constructor(size: Int) {
        this.values = ArrayList()
    }

    fun add(name: String, value: String) {
        HeaderChecks.checkHeaderName(name)
        HeaderChecks.checkHeaderValue(value, name)
        // The name and value are validated first; addUnchecked skips these checks.
        this.addUnchecked(name, value)
    }

    @Synchronized
    fun findTranscodeTypes(fromClass:Class<*>, toClass: Class<*>): ArrayList<Class<*>>{
        val transcodeTypes = ArrayList<Class<*>>()
        if(toClass.isAssignableFrom(fromClass)) {
            transcodeTypes.add(toClass)
            return transcodeTypes
        }
        for(entry in values){
            if (entry !is TranscoderEntry) continue
            // Each entry whose source accepts fromClass and whose target fits toClass adds that
            // target once, in list order.
            if (entry.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.toClass) && !transcodeTypes.contains(entry.toClass))
                transcodeTypes.add(entry.toClass)
        }
        return transcodeTypes

    }

    @Synchronized
    fun findTranscoder(fromClass: Class<*>, toClass: Class<*>): TranscoderEntryValue {
        if (toClass.isAssignableFrom(fromClass))
            return Singletons.NoTranscoder
        for (entry in values) {
            if (entry !is TranscoderEntry) continue
            if (entry.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.toClass))
                // The first matching entry wins, so list order decides between several matches.
                return entry.transcoder
        }
        throw IllegalArgumentException( "No transcoder registered to transcode from " + fromClass + " to " + toClass)
    }

    fun addUnchecked(name: String, value: String) {
        this.values.add(name)
        this.values.add(value.trim())
    }

    fun build(): Headers {
        @Suppress("UNCHECKED_CAST")
        val headers = (this.values as ArrayList<String>).toTypedArray()
        return Headers(headers)
    }

    fun removeAll(name: String) {
        var i = 0

        while(true) {
            if (i >= this.values.size) {
                return
            }
            if (name.equals(this.values[i] as String, ignoreCase = true)) {
                // Drops the name and its value
                this.values.removeAt(i)
                this.values.removeAt(i)
                // Stepping back two cancels the step below, so the pair that shifted into index i
                // is checked next; for [A,1,B,2,A,3] and name a, both A pairs go and [B,2]
                // remains.
                i -= 2
            }
            i += 2
        }
    }
}
