/*
 * Mutable holder for a named entry's enabled flag, texts, links and level.
 */
package unnamed

class ConfigItem {
    var name: String = ""
    var enabled: Boolean = true
    var title: String? = ""
    var summary: String? = ""
    var iconUrl: String? = ""
    var link: String? = ""
    var level: Int = 1
}
