/*
 * Builds a temporary on-disk Lucene index of single tokens taken from stop descriptor texts and
 * their synonyms, then answers fuzzy lookups by expanding a query token into the indexed terms
 * within an edit distance and mapping those terms back to stop descriptors. The constructor does
 * all the writing: it groups synonyms, tokenizes each descriptor word, adds one document per token
 * and fills stopDescriptorsByToken, then opens a reader and searcher that stay open for the
 * object's lifetime. Lookups only rewrite a FuzzyQuery into concrete terms and never score
 * documents. close removes the index folder, and finalize calls close as a fallback.
 */
package ru.welvatec.sanctions.search.fuzzy;

import java.io.Closeable;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.FileUtils;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.analysis.standard.StandardTokenizer;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BlendedTermQuery;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.BoostQuery;
import org.apache.lucene.search.FuzzyQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.MatchNoDocsQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.MMapDirectory;

import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.search.StopDescriptor;
import ru.welvatec.sanctions.search.util.SearchUtils;

/**
 * Индекс для fuzzy search на уровне слов.
 * Обертка над Lucene для более удобного использования.
 */
public class FuzzyIndex<S extends StopDescriptor> implements Closeable {

    private static final Logger LOGGER = Logger.getLogger(FuzzyIndex.class.getName());

    /**
     * The only field name in the indexed documents; fuzzy terms must use the same name to find
     * anything.
     */
    public static final String WORD_FIELD_CODE = "W";

    /**
     * Нужно чистить вручную.
     */
    private final Path luceneIndexFolderPath;

    /**
     * Opened once at the end of the constructor and used by every fuzzy rewrite until close()
     * closes it.
     */
    private final IndexReader luceneIndexReader;
    private final IndexSearcher luceneIndexSearcher;

    /**
     * Keys and values are upper-cased; each word of a synonym group maps to the whole group,
     * itself included, and a word in several groups gets their union.
     */
    private final Map<String, Set<String>> wordAndAllItsSynonymsByWord = new HashMap<>();

    /**
     * Ключ - word. Значение - множество всех стоп дескрипторов в которых присутствует хоть один токен, совпадающий с word (с учетом синонимов).
     */
    private final Map<String, Set<S>> stopDescriptorsByToken;

    /**
     * Descriptor words are upper-cased to match the upper-cased synonym keys; a word with no group
     * is indexed on its own, and words or tokens of one character are skipped.
     */
    public FuzzyIndex(Path workFolderPath, Iterable<S> stopDescriptors, Map<String, Set<String>> synonyms) throws IOException {
        // fill word and all its synonyms by word.
        for (var entry : synonyms.entrySet()) {
            // Example: entry IVAN -> {Ivan, JOHN} gives the set {IVAN, JOHN}, and both IVAN and
            // JOHN then map to it.
            Set<String> wordAndAllItsSynonyms = Stream.concat(Stream.of(entry.getKey()), entry.getValue().stream())
                    .map(String::toUpperCase)
                    .collect(Collectors.toSet());

            for (String word : wordAndAllItsSynonyms) {
                wordAndAllItsSynonymsByWord.computeIfAbsent(word, key -> new HashSet<>()).addAll(wordAndAllItsSynonyms);
            }
        }

        // create index
        luceneIndexFolderPath = workFolderPath.resolve("index" + System.currentTimeMillis());
        // CREATE replaces any index already in the folder, and commit on close makes the documents
        // visible to the reader opened after writer.close().
        IndexWriterConfig writerConfig = new IndexWriterConfig(new StandardAnalyzer());
        writerConfig.setOpenMode(IndexWriterConfig.OpenMode.CREATE);
        writerConfig.setCommitOnClose(true);

        // The reader opened at the end of the constructor reads from this same directory object.
        Directory directory = new MMapDirectory(luceneIndexFolderPath);
        IndexWriter writer = new IndexWriter(directory, writerConfig);

        stopDescriptorsByToken = new HashMap<>();
        for (S stopDescriptor : stopDescriptors) {
            List<String> words = SearchUtils.splitStringToWords(stopDescriptor.getText().toUpperCase());

            for (String word : words) {
                // The singleton default keeps a word without synonyms indexed under itself.
                var wordAndAllItsSynonyms = wordAndAllItsSynonymsByWord.getOrDefault(word, Collections.singleton(word));

                for (String wordOrSynonym : wordAndAllItsSynonyms) {
                    if (wordOrSynonym.length() <= 1) {
                        continue;
                    }

                    // The tokenizer may split a word further, and unlike StandardAnalyzer it does
                    // not lower-case, so tokens and the map keys built from them stay upper-case.
                    try (StandardTokenizer tokenizer = new StandardTokenizer()) {
                        CharTermAttribute termAttr = tokenizer.addAttribute(CharTermAttribute.class);
                        tokenizer.setReader(new StringReader(wordOrSynonym));
                        // reset() must come before incrementToken(); try-with-resources closes the
                        // tokenizer after each word.
                        tokenizer.reset();
                        while (tokenizer.incrementToken()) {
                            String token = termAttr.toString();

                            if (token.length() <= 1) {
                                continue;
                            }

                            // One document per token, duplicates included; the writer's
                            // StandardAnalyzer lower-cases the indexed term, while the map key
                            // below keeps the upper-case token.
                            Document luceneDocument = new Document();
                            luceneDocument.add(new TextField(WORD_FIELD_CODE, token, Field.Store.YES));
                            writer.addDocument(luceneDocument);

                            // remember token
                            stopDescriptorsByToken.computeIfAbsent(token, key -> new HashSet<>()).add(stopDescriptor);
                        }
                    }
                }
            }
        }
        // Closing commits all added documents, so the reader opened next sees every one of them.
        writer.close();

        // create lucene main objects
        luceneIndexReader = DirectoryReader.open(directory);
        luceneIndexSearcher = new IndexSearcher(luceneIndexReader);
    }

    /**
     * Closes the reader, then opens a new writer on the folder to delete every document, and
     * finally removes the folder itself.
     */
    @Override
    public void close() throws IOException {
        luceneIndexReader.close();

        IndexWriterConfig writerConfig = new IndexWriterConfig(new StandardAnalyzer());
        writerConfig.setOpenMode(IndexWriterConfig.OpenMode.CREATE);
        writerConfig.setCommitOnClose(true);
        try (Directory directory = new MMapDirectory(luceneIndexFolderPath);
             IndexWriter writer = new IndexWriter(directory, writerConfig)) {
            // deleteAll takes effect when the writer closes, because commit on close is set.
            writer.deleteAll();
        }

        if (Files.exists(luceneIndexFolderPath)) {
            FileUtils.deleteDirectory(luceneIndexFolderPath.toFile());
        }
    }

    /**
     * Поиск стоп дескрипторов, содержащих хоть одно слово лексически приближенное к одному из токенов.
     */
    public Set<S> searchStopDescriptorsThatContainsAnyToken(Set<String> tokens, float tolerance, int prefixLength) {
        // Example: token IVANOV with tolerance 0.9 allows one edit, so indexed terms such as
        // ivanov or ivanof are collected, upper-cased, and each maps back to every descriptor that
        // produced that token.
        Set<String> foundWords = new HashSet<>();
        for (String token : tokens) {
            foundWords.addAll(searchStopDescriptorWords(token, tolerance, prefixLength));
        }

        Set<S> candidates = new HashSet<>();
        for (String word : foundWords) {
            // Relies on the upper-cased index term equaling the upper-case token stored as a key
            // when the index was built.
            candidates.addAll(stopDescriptorsByToken.get(word));
        }

        return candidates;
    }

    // Допустимое число правок зависит от порога схожести и длины токена.
    private int calcMaxEdits(String token, float tolerance) {
        // Worked values: tolerance 0.97 or above gives 0 edits; from 0.89 it gives 1 edit for
        // tokens longer than 3 characters; below 0.89 tokens of 4 to 9 characters get 1 and longer
        // ones 2, so tolerance 0.8 with ALEXANDROV (10 characters) gives 2. Tokens of 3 characters
        // or fewer always get 0, and 2 is also the most edits FuzzyQuery accepts.
        if (tolerance >= 0.97) {
            return 0;
        }
        if (tolerance >= 0.89) {
            return token.length() <= 3 ? 0 : 1;
        }
        return token.length() <= 3 ? 0 : (token.length() <= 9 ? 1 : 2);
    }

    private Set<String> searchStopDescriptorWords(String token, float tolerance, int prefixLength) {
        int maxEdits = calcMaxEdits(token, tolerance);

        // Lower-casing matches the terms StandardAnalyzer wrote; the first prefixLength characters
        // must match exactly, which narrows the candidate terms.
        FuzzyQuery query = new FuzzyQuery(new Term(FuzzyIndex.WORD_FIELD_CODE, token.toLowerCase()), maxEdits, prefixLength);

        // The query is never executed; only its rewrite into concrete index terms is used.
        Set<Term> terms = extractTermsFromQuery(query);

        Set<String> words = new HashSet<>();
        for (Term term : terms) {
            // Upper-cased back so the words line up with the stopDescriptorsByToken keys.
            words.add(term.text().toUpperCase());
        }
        return words;
    }

    /**
     * Turns the checked IOException thrown by rewriting into the unchecked SanctionsException.
     */
    private Set<Term> extractTermsFromQuery(Query query) {
        try {
            Set<Term> terms = new HashSet<>();
            extractTermsFromQuery(query, terms);
            return terms;
        } catch (IOException e) {
            throw new SanctionsException("Ошибка при формировании списка терминов", e);
        }
    }

    private void extractTermsFromQuery(Query query, Set<Term> terms) throws IOException {
        // Recursive walk: fuzzy and blended queries are rewritten against the index and walked
        // again, boost and boolean wrappers are unwrapped, and only TermQuery leaves add terms.
        // MatchNoDocsQuery means no indexed term was in range and adds nothing; any other query
        // type, or null, throws UnsupportedOperationException.
        switch (query) {
            case FuzzyQuery fuzzyQuery -> extractTermsFromFuzzyQuery(fuzzyQuery, terms);
            case BlendedTermQuery blendedTermQuery -> extractTermsFromBlendedTermQuery(blendedTermQuery, terms);
            case BooleanQuery booleanClauses -> extractTermsFromBooleanQuery(booleanClauses, terms);
            case BoostQuery boostQuery -> extractTermsFromBoostQuery(boostQuery, terms);
            case TermQuery termQuery -> extractTermsFromTermQuery(termQuery, terms);
            case MatchNoDocsQuery matchNoDocsQuery -> {
            }
            case null, default -> throw new UnsupportedOperationException();
        }
    }

    private void extractTermsFromFuzzyQuery(FuzzyQuery query, Set<Term> terms) throws IOException {
        // The rewrite expands the fuzzy term into the matching indexed terms through the searcher
        // opened in the constructor, so this cannot work after close().
        extractTermsFromQuery(luceneIndexSearcher.rewrite(query), terms);
    }

    private void extractTermsFromBlendedTermQuery(BlendedTermQuery query, Set<Term> terms) throws IOException {
        // A blended query reaching this walk is rewritten into its parts, which are then walked in
        // turn.
        extractTermsFromQuery(luceneIndexSearcher.rewrite(query), terms);
    }

    private void extractTermsFromBoostQuery(BoostQuery query, Set<Term> terms) throws IOException {
        // A boost only affects scoring, so the wrapped query's terms are taken as they are.
        extractTermsFromQuery(query.getQuery(), terms);
    }

    private void extractTermsFromBooleanQuery(BooleanQuery query, Set<Term> terms) throws IOException {
        // Every clause is walked, whatever its occurrence type.
        for (BooleanClause clause : query.clauses()) {
            extractTermsFromQuery(clause.query(), terms);
        }
    }

    private void extractTermsFromTermQuery(TermQuery query, Set<Term> terms) {
        terms.add(query.getTerm());
    }

    /**
     * Returns the internal map itself, not a copy.
     */
    public Map<String, Set<String>> getWordAndAllItsSynonymsByWord() {
        return wordAndAllItsSynonymsByWord;
    }

    /**
     * Fallback cleanup on garbage collection; errors from close are logged rather than thrown, so
     * super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Ошибка при удалении данных индекса", e);
        }
        super.finalize();
    }
}
