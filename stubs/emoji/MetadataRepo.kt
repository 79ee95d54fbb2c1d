// Stands in for androidx.emoji2's MetadataRepo: the trie of emoji code point sequences, from its root node.
package emoji

import app.lanvevel.MetadataNode

class MetadataRepo(@JvmField val root: MetadataNode = MetadataNode(null))
