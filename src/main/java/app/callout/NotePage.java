package app.callout;

import kotlin.jvm.internal.Intrinsics;
import app.ui2.ComposeUtils;
import builderkit.CorrectionChanges;
import builderkit.SegmentState;
import collectionkit.ByteArrayUtils;
import collectionkit.CollectionMapper;
import collectionkit.CollectionUtils;
import collectionkit.ListUtils;
import groupingkit.CaseGrouping;
import app.quicknote.JsonConfigLambda;
import listkit.Groupings;
import listkit.ListBuilders;
import rangekit.IntRangeIterator;
import rangekit.IntSpan;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import strings.StringUtils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Parsed markdown note: title, tags, SHA-256 digest of the source, whether the
 * source is blank, and its blocks without a leading level-1 heading equal to the title.
 */
public final class NotePage {
   public final String title;
   public final ArrayList tags;
   public final String digest;
   public final boolean blank;
   public final List<NotePageBlock> blocks;
   /** The body ranges of the blocks' editable text (headings, lines, list items, table cells), as the parse found them. */
   public final ArrayList<NotePageSourceText> sources = new ArrayList<>();

   public NotePage(String source, ArrayList blocks, String title, ArrayList tags) {
      try {
         List remaining = blocks;
         this.title = title;
         this.tags = tags;
         MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
         byte[] bytes = source.getBytes(Charsets.UTF_8);
         Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
         byte[] hash = sha256.digest(bytes);
         Intrinsics.checkNotNullExpressionValue(hash, "digest(...)");
         this.digest = ByteArrayUtils.joinToString(hash, "", null, null, new JsonConfigLambda(20), 30);
         boolean allWhitespace = false;
         int index = 0;
         while (true) {
            if (index >= source.length()) {
               allWhitespace = true;
               break;
            }

            char ch = source.charAt(index);
            if (!ComposeUtils.isWhitespaceChar(ch) && !StringUtils.containsChar("\n\r\u000b\f\u0085\u2028\u2029", ch)) {
               break;
            }

            index++;
         }

         this.blank = allWhitespace;
         NotePageBlock first = (NotePageBlock)CollectionUtils.firstOrNull(blocks);
         if (first != null) {
            BlockKind heading = BlockKind.heading;
            if (first.kind == heading && first.level == 1 && Intrinsics.areEqual(first.render(), ComposeUtils.trimWhitespace(title))) {
               remaining = CollectionUtils.drop(blocks, 1);
            }
         }

         this.blocks = remaining;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final void appendPlainText(String indent, ArrayList lines, List items) {
      for (NotePageItem item : (List<NotePageItem>)items) {
         List rules = InlineMarkdown.emphasisRules;
         lines.add(indent + "- " + InlineMarkdown.toPlainText(item.text));
         ArrayList children = item.childItems();
         appendPlainText(indent + "  ", lines, children);
      }
   }

   // Collects layout hints per block id from the block kind, its section and its list items.
   public final Map<String, List<String>> toBlocks() {
      List blocks;
      ArrayList sectionNumbers = new ArrayList<>(CollectionMapper.sizeOrDefault(blocks = this.blocks, 10));
      Iterator blockIterator = blocks.iterator();
      int section = 0;
      while (blockIterator.hasNext()) {
         if (((NotePageBlock)blockIterator.next()).isHeading()) {
            section++;
         }

         sectionNumbers.add(Integer.valueOf(section));
      }

      IntSpan indices = ListUtils.indices(blocks);
      ArrayList contentIndices = new ArrayList<>();
      IntRangeIterator indexIterator = indices.iterator();
      while (indexIterator.hasNext()) {
         Object next = indexIterator.next();
         int position = ((Number)next).intValue();
         if (((NotePageBlock)blocks.get(position)).kind != BlockKind.heading
            && ((NotePageBlock)blocks.get(position)).kind != BlockKind.rule) {
            contentIndices.add(next);
         }
      }

      // number of content blocks in each section
      Map contentPerSection = Groupings.eachCount(new CaseGrouping(contentIndices, 23, sectionNumbers));
      SegmentState hints = new SegmentState();
      Iterator iterator = blocks.iterator();
      int beforeFirstSection = 1;
      int index = 0;
      while (iterator.hasNext()) {
         Object element = iterator.next();
         int nextIndex = index + 1;
         if (index < 0) {
            ListUtils.throwIndexOverflow();
            throw null;
         }

         NotePageBlock block = (NotePageBlock)element;
         if (block.isHeading()) {
            beforeFirstSection = 0;
         }

         text.Regex pattern = CalloutClassifier.numberPattern;
         int opening = index == 0 && beforeFirstSection != 0 ? 1 : 0;
         Integer count = (Integer)contentPerSection.get(sectionNumbers.get(index));
         int sharedSection;
         if ((count != null ? count.intValue() : 0) >= 2) {
            sharedSection = 1;
         } else {
            sharedSection = 0;
         }

         CorrectionChanges classes = ListBuilders.create();
         int ordinal = block.kind.ordinal();
         blockHints: {
            if (ordinal != 1) {
               listHints: {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        if (ordinal == 5) {
                           classes.add("figure matrix");
                        }
                     } else {
                        classes.add("quote");
                        if (sharedSection != 0 && ComposeUtils.codePointLength(block.render()) <= 120) {
                           classes.addAll(CalloutClassifier.detectCallouts(block.render()));
                        }
                     }
                  } else {
                     List items = block.items;
                     if (CalloutClassifier.isNestedItemList(items)) {
                        classes.add("figure hierarchy variant=tree");
                     }

                     if (block.ordered && items.size() >= 2) {
                        classes.add("steps");
                     }

                     checklist: {
                        if (items.size() >= 2) {
                           if (!items.isEmpty()) {
                              Iterator itemIterator = items.iterator();
                              while (itemIterator.hasNext()) {
                                 if (((NotePageItem)itemIterator.next()).task == null) {
                                    break checklist;
                                 }
                              }
                           }

                           classes.add("steps variant=checklist");
                        }
                     }

                     // nested lists get no further hints
                     flatList: {
                        if (!items.isEmpty()) {
                           Iterator itemIterator = items.iterator();
                           do {
                              if (!itemIterator.hasNext()) {
                                 break flatList;
                              }
                           } while (((NotePageItem)itemIterator.next()).childItems().isEmpty());

                           break listHints;
                        }
                     }

                     ArrayList texts = new ArrayList<>(CollectionMapper.sizeOrDefault(items, 10));
                     for (NotePageItem item : (List<NotePageItem>)items) {
                        List rules = InlineMarkdown.emphasisRules;
                        texts.add(InlineMarkdown.toPlainText(item.text));
                     }

                     keyValues: {
                        if (items.size() >= 2) {
                           if (!texts.isEmpty()) {
                              for (String plainText : (ArrayList<String>)texts) {
                                 Intrinsics.checkNotNullParameter(plainText, "plainText");
                                 int separator = StringUtils.indexOfChar(plainText, '\uff1a', 0, false, 6);
                                 if (separator < 0) {
                                    separator = StringUtils.indexOfString(plainText, ": ", 0, false, 6);
                                 }

                                 kotlin.Pair pair;
                                 if (separator >= 0) {
                                    String keyPart = plainText.substring(0, separator);
                                    Intrinsics.checkNotNullExpressionValue(keyPart, "substring(...)");
                                    String key = ComposeUtils.trimWhitespace(keyPart);
                                    separator++;
                                    String valuePart = plainText.substring(separator);
                                    Intrinsics.checkNotNullExpressionValue(valuePart, "substring(...)");
                                    String value = ComposeUtils.trimWhitespace(valuePart);
                                    if (key.length() > 0 && value.length() > 0 && ComposeUtils.codePointLength(key) <= 16) {
                                       pair = new kotlin.Pair(key, value);
                                    } else {
                                       pair = null;
                                    }
                                 } else {
                                    pair = null;
                                 }

                                 if (pair != null) {
                                    continue;
                                 }

                                 break keyValues;
                              }
                           }

                           classes.add("kv");
                        }
                     }

                     shortItems: {
                        if (items.size() >= 2) {
                           if (!texts.isEmpty()) {
                              for (String text : (ArrayList<String>)texts) {
                                 if (ComposeUtils.codePointLength(text) <= 12) {
                                    continue;
                                 }

                                 break shortItems;
                              }
                           }

                           classes.add("tags");
                        }
                     }

                     if (CalloutClassifier.isKeyValueList(texts)) {
                        classes.add("figure timeline");
                     }

                     if (CalloutClassifier.isNumericItemList(texts)) {
                        classes.add(CalloutClassifier.hasUniformUnit(texts) ? "figure metric\uff08\u53ef bars\uff09" : "figure metric");
                     }

                     if (sharedSection != 0) {
                        int size = items.size();
                        if (1 <= size && size < 4) {
                           classes.addAll(CalloutClassifier.detectCallouts(block.render()));
                        }
                     }

                     if (beforeFirstSection != 0) {
                        int size = items.size();
                        if (2 <= size && size < 9) {
                           if (!texts.isEmpty()) {
                              for (String text : (ArrayList<String>)texts) {
                                 if (ComposeUtils.codePointLength(text) <= 16) {
                                    continue;
                                 }

                                 break blockHints;
                              }
                           }

                           classes.add("hero tags");
                        }
                     }
                  }
               }
            } else {
               if (opening != 0) {
                  classes.add("lede");
               }

               if (sharedSection != 0 && ComposeUtils.codePointLength(block.render()) <= 120) {
                  classes.addAll(CalloutClassifier.detectCallouts(block.render()));
               }
            }
         }

         CorrectionChanges built = ListBuilders.build(classes);
         if (!built.isEmpty()) {
            hints.put(block.id, built);
         }

         index = nextIndex;
      }

      return hints.build();
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
