/* Native word engine scrabblegosolverandroid: dictionary search, check, learn lists and board solver. */
#include <jni.h>
#include <locale.h>
#include <stdlib.h>
#include <string.h>
#include <wctype.h>
#include "engine.h"

#define MAXW 15   /* longest word searched: the widest board */
#define MAXCP 256 /* longest text read from the app, in code points */
#define JNI_NAME(f) Java_com_syrivex_good_luck_word_cheats2_MainActivity_00024Companion_##f

/* The dictionary: both .db files are UTF-8 text, one word a line; kept upper case, sorted, without duplicates. */
static char **words;
static int wordCount;
/* From setVariableSearch: tile values and letter counts as (code point, number), the longest word and the row limit. */
static int values[128][2], valueCount, counts[128][2], countCount, searchMax, searchLimit;
static char *learnCache;

int engine_word_count(void) { return wordCount; }
const char *engine_word(int i) { return words[i]; }

static locale_t ctype(void) {
    static locale_t loc;
    if (!loc) loc = newlocale(LC_CTYPE_MASK, "C.UTF-8", (locale_t) 0);
    return loc;
}
static int upper(int c) { return ctype() ? (int) towupper_l((wint_t) c, ctype()) : (c >= 'a' && c <= 'z' ? c - 32 : c); }

/* Decodes UTF-8 (or modified UTF-8) of at most len bytes into upper-case code points; returns the count. */
static int decode(const char *s, int len, int *out, int max) {
    const unsigned char *p = (const unsigned char *) s, *end = p + len;
    int n = 0;
    while (p < end && *p && n < max) {
        int c = *p++;
        if (c >= 0xE0 && end - p >= 2) { c = ((c & 0x0F) << 12) | ((p[0] & 0x3F) << 6) | (p[1] & 0x3F); p += 2; }
        else if (c >= 0xC0 && end - p >= 1) { c = ((c & 0x1F) << 6) | (p[0] & 0x3F); p++; }
        out[n++] = upper(c);
    }
    return n;
}
static int encode(const int *w, int n, char *o) {
    int k = 0;
    for (int i = 0; i < n; i++) {
        int c = w[i];
        if (c < 0x80) o[k++] = (char) c;
        else if (c < 0x800) { o[k++] = (char) (0xC0 | (c >> 6)); o[k++] = (char) (0x80 | (c & 0x3F)); }
        else { o[k++] = (char) (0xE0 | (c >> 12)); o[k++] = (char) (0x80 | ((c >> 6) & 0x3F)); o[k++] = (char) (0x80 | (c & 0x3F)); }
    }
    o[k] = 0;
    return k;
}
static int utf(JNIEnv *env, jstring s, int *out) {
    if (!s) return 0;
    const char *t = (*env)->GetStringUTFChars(env, s, NULL);
    int n = decode(t, (int) strlen(t), out, MAXCP);
    (*env)->ReleaseStringUTFChars(env, s, t);
    return n;
}

typedef struct { char *p; size_t n, cap; } Buf;
static void put(Buf *b, const char *s) {
    size_t k = strlen(s);
    if (b->n + k + 1 > b->cap) { b->cap = (b->n + k + 1) * 2; b->p = realloc(b->p, b->cap); }
    memcpy(b->p + b->n, s, k + 1);
    b->n += k;
}
static jstring done(JNIEnv *env, Buf *b) {
    jstring r = (*env)->NewStringUTF(env, b->p ? b->p : "");
    free(b->p);
    return r;
}

static int byText(const void *a, const void *b) { return strcmp(*(char *const *) a, *(char *const *) b); }
static int known(const char *w) { return wordCount && bsearch(&w, words, wordCount, sizeof(char *), byText) != NULL; }
static int find(int table[][2], int n, int c) {
    for (int i = 0; i < n; i++) if (table[i][0] == c) return table[i][1];
    return -1;
}
static int points(int c) { int v = find(values, valueCount, c); return v < 0 ? 0 : v; }

static void addWords(const jbyte *bytes, int len, char ***list, int *n, int *cap) {
    const char *p = (const char *) bytes, *end = p + len;
    int w[MAXCP];
    char text[MAXCP * 3 + 1];
    while (p < end) {
        const char *e = p;
        while (e < end && *e != '\n' && *e != '\r') e++;
        int k = decode(p, (int) (e - p), w, MAXCP);
        while (k > 0 && w[k - 1] == ' ') k--;
        if (k > 0) {
            if (*n == *cap) { *cap = *cap * 2 + 256; *list = realloc(*list, sizeof(char *) * *cap); }
            encode(w, k, text);
            (*list)[(*n)++] = strdup(text);
        }
        p = e + 1;
    }
}

/* Loads the dictionary from the two asset files (either may be empty); replaces the one loaded before. */
JNIEXPORT void JNICALL JNI_NAME(setArray_11W)(JNIEnv *env, jobject self, jbyteArray first, jbyteArray second) {
    char **list = NULL;
    int n = 0, cap = 0;
    jbyteArray parts[2] = { first, second };
    for (int i = 0; i < 2; i++) {
        if (!parts[i]) continue;
        jsize len = (*env)->GetArrayLength(env, parts[i]);
        jbyte *b = (*env)->GetByteArrayElements(env, parts[i], NULL);
        addWords(b, len, &list, &n, &cap);
        (*env)->ReleaseByteArrayElements(env, parts[i], b, JNI_ABORT);
    }
    if (n) qsort(list, n, sizeof(char *), byText);
    int kept = 0;
    for (int i = 0; i < n; i++) {
        if (kept && !strcmp(list[kept - 1], list[i])) free(list[i]);
        else list[kept++] = list[i];
    }
    /* The new list is made before the old one is freed, so board.c sees a new first word. */
    char **old = words;
    int oldCount = wordCount;
    words = list; wordCount = kept;
    for (int i = 0; i < oldCount; i++) free(old[i]);
    free(old);
    free(learnCache); learnCache = NULL;
}

/* Reads "K|V=K|V..." into (first code point of K, V) pairs. */
static int pairs(JNIEnv *env, jstring s, int out[][2]) {
    int w[MAXCP * 2], n = 0;
    if (!s) return 0;
    const char *t = (*env)->GetStringUTFChars(env, s, NULL);
    for (const char *p = t; *p && n < 128;) {
        const char *bar = strchr(p, '|');
        if (!bar) break;
        if (decode(p, (int) (bar - p), w, 4) == 1) { out[n][0] = w[0]; out[n][1] = atoi(bar + 1); n++; }
        p = strchr(bar, '=');
        if (!p) break;
        p++;
    }
    (*env)->ReleaseStringUTFChars(env, s, t);
    return n;
}

JNIEXPORT void JNICALL JNI_NAME(setVariableSearch)(JNIEnv *env, jobject self, jstring scores, jstring distribution, jint max, jint limit) {
    valueCount = pairs(env, scores, values);
    countCount = pairs(env, distribution, counts);
    searchMax = max; searchLimit = limit;
    free(learnCache); learnCache = NULL;
}

/* Plays word w with the rack; fixed[i] marks a letter already on the board. Returns the score or -1, and the
 * letters played by blanks, in word order, in blankText. */
static int play(const int *w, int n, const int *fixed, const int *rack, int rackLen, int blanks, char *blankText) {
    int left[MAXCP], blankAt[MAXW], nb = 0, used = 0, score = 0;
    memcpy(left, rack, sizeof(int) * rackLen);
    for (int i = 0; i < n; i++) {
        blankAt[i] = 0;
        if (fixed[i]) { score += points(w[i]); continue; }
        used++;
        int k = 0;
        while (k < rackLen && left[k] != w[i]) k++;
        if (k < rackLen) { left[k] = 0; score += points(w[i]); }
        else if (nb < blanks) { blankAt[i] = 1; nb++; }
        else return -1;
    }
    if (!used) return -1;
    /* A letter cannot be used as a tile more often than the bag holds it. */
    for (int i = 0; i < n && countCount; i++) {
        int have = find(counts, countCount, w[i]), need = 0;
        for (int j = 0; j < n; j++) need += w[j] == w[i] && !blankAt[j];
        if (have >= 0 && need > have) return -1;
    }
    int blankWord[MAXW], k = 0;
    for (int i = 0; i < n; i++) if (blankAt[i]) blankWord[k++] = w[i];
    encode(blankWord, k, blankText);
    return score;
}

typedef struct { char *text; int score; } Row;
static int byScore(const void *a, const void *b) {
    const Row *x = a, *y = b;
    return x->score != y->score ? y->score - x->score : strcmp(x->text, y->text);
}

/* Words the rack (with blanks) makes, holding the pattern at the start (0), anywhere (1) or at the end (2);
 * "?" in the pattern is a square the rack fills. Rows "WORD|blank letters|score" joined by "=". The rack text
 * holds all letters, so the letter key is not needed here. */
JNIEXPORT jstring JNICALL JNI_NAME(searchFinderNextAdvance12_11W)(JNIEnv *env, jobject self, jstring block, jstring easy,
                                                                  jint where, jint blanks, jstring key) {
    int in[MAXCP], rack[MAXCP], rackLen = 0, pat[MAXCP];
    int n = utf(env, block, in);
    for (int i = 0; i < n; i++) if (in[i] != '?' && in[i] != ' ') rack[rackLen++] = in[i];
    int patLen = utf(env, easy, pat);
    Row *rows = NULL;
    int rowCount = 0;
    for (int i = 0; i < wordCount; i++) {
        int w[MAXW + 1], fixed[MAXW];
        int len = decode(words[i], (int) strlen(words[i]), w, MAXW + 1);
        if (len < 2 || len > MAXW || (searchMax > 0 && len > searchMax) || patLen > len) continue;
        int lo = where == 2 ? len - patLen : 0, hi = where == 1 && patLen ? len - patLen : lo, best = -1;
        char text[MAXW * 3 + 1], bestText[MAXW * 3 + 1];
        for (int at = lo; at <= hi; at++) {
            int ok = 1;
            memset(fixed, 0, sizeof fixed);
            for (int j = 0; j < patLen && ok; j++) {
                if (pat[j] == '?') continue;
                ok = w[at + j] == pat[j];
                fixed[at + j] = 1;
            }
            int score = ok ? play(w, len, fixed, rack, rackLen, blanks, text) : -1;
            if (score > best) { best = score; strcpy(bestText, text); }
        }
        if (best < 0) continue;
        if (rowCount % 256 == 0) rows = realloc(rows, sizeof(Row) * (rowCount + 256));
        rows[rowCount].text = malloc(strlen(words[i]) + strlen(bestText) + 16);
        sprintf(rows[rowCount].text, "%s|%s|%d", words[i], bestText, best);
        rows[rowCount++].score = best;
    }
    if (rowCount) qsort(rows, rowCount, sizeof(Row), byScore);
    Buf out = { 0 };
    for (int i = 0; i < rowCount; i++) {
        if (searchLimit <= 0 || i < searchLimit) {
            if (i) put(&out, "=");
            put(&out, rows[i].text);
        }
        free(rows[i].text);
    }
    free(rows);
    return done(env, &out);
}

/* Whether the word is in the loaded dictionary. */
JNIEXPORT jboolean JNICALL JNI_NAME(checkerFinderNext_11W)(JNIEnv *env, jobject self, jstring word) {
    int w[MAXCP];
    char text[MAXCP * 3 + 1];
    int n = utf(env, word, w);
    if (n == 0 || n >= MAXCP) return JNI_FALSE;
    encode(w, n, text);
    return known(text) ? JNI_TRUE : JNI_FALSE;
}

static int vowel(int c) {
    return strchr("AEIOUY", c) != NULL || (c >= 0xC0 && c <= 0xDD && c != 0xC7 && c != 0xD0 && c != 0xD1 && c != 0xD7)
           || c == 0x104 || c == 0x118;
}

typedef struct { char text[16]; int count; } Part;
static int byCount(const void *a, const void *b) {
    const Part *x = a, *y = b;
    return x->count != y->count ? y->count - x->count : strcmp(x->text, y->text);
}
static void count(Part *parts, int *n, const int *w, int k) {
    char text[16];
    encode(w, k, text);
    for (int i = 0; i < *n; i++) if (!strcmp(parts[i].text, text)) { parts[i].count++; return; }
    if (*n < 512) { strcpy(parts[*n].text, text); parts[(*n)++].count = 1; }
}
static void putParts(Buf *b, Part *parts, int n) {
    qsort(parts, n, sizeof(Part), byCount);
    for (int i = 0; i < n && i < 30 && parts[i].count > 1; i++) { if (i) put(b, "="); put(b, parts[i].text); }
}

/* The seven learn lists joined by "===": two-letter, three-letter, all-vowel, all-consonant and high-scoring words,
 * then prefixes and suffixes (2 or 3 letters that make words of more than one other word). Rows joined by "=". */
JNIEXPORT jstring JNICALL JNI_NAME(returnLearnArray)(JNIEnv *env, jobject self) {
    if (learnCache) return (*env)->NewStringUTF(env, learnCache);
    Buf out = { 0 };
    int w[MAXCP], freq[128][2], freqCount = 0, top = 1;
    char text[MAXCP * 3 + 1];
    /* Without tile values from the app, a letter is worth more the rarer it is in the dictionary. */
    for (int i = 0; i < wordCount && !valueCount; i++) {
        int n = decode(words[i], (int) strlen(words[i]), w, MAXCP);
        for (int j = 0; j < n; j++) {
            int k = 0;
            while (k < freqCount && freq[k][0] != w[j]) k++;
            if (k == freqCount && freqCount < 128) { freq[k][0] = w[j]; freq[k][1] = 0; freqCount++; }
            if (k < freqCount && ++freq[k][1] > top) top = freq[k][1];
        }
    }
    Row *high = malloc(sizeof(Row) * (wordCount + 1));
    Part *prefixes = malloc(sizeof(Part) * 512), *suffixes = malloc(sizeof(Part) * 512);
    int highCount = 0, prefixCount = 0, suffixCount = 0;
    for (int section = 0; section < 4; section++) {
        int first = 1;
        if (section) put(&out, "===");
        for (int i = 0; i < wordCount; i++) {
            int n = decode(words[i], (int) strlen(words[i]), w, MAXCP), vowels = 0;
            for (int j = 0; j < n; j++) vowels += vowel(w[j]);
            int take = section == 0 ? n == 2 : section == 1 ? n == 3 : section == 2 ? n >= 2 && vowels == n : n >= 2 && !vowels;
            if (take) { if (!first) put(&out, "="); put(&out, words[i]); first = 0; }
            if (section) continue;
            if (n >= 2 && n <= 5) {
                int score = 0;
                for (int j = 0; j < n; j++) {
                    int k = 0;
                    while (k < freqCount && freq[k][0] != w[j]) k++;
                    score += valueCount ? points(w[j]) : k < freqCount ? 1 + 9 * (top - freq[k][1]) / top : 0;
                }
                high[highCount].text = words[i];
                high[highCount++].score = score;
            }
            for (int k = 2; k <= 3 && n - k >= 2; k++) {
                encode(w + k, n - k, text);
                if (known(text)) count(prefixes, &prefixCount, w, k);
                encode(w, n - k, text);
                if (known(text)) count(suffixes, &suffixCount, w + n - k, k);
            }
        }
    }
    put(&out, "===");
    qsort(high, highCount, sizeof(Row), byScore);
    for (int i = 0; i < highCount && i < 40; i++) { if (i) put(&out, "="); put(&out, high[i].text); }
    put(&out, "===");
    putParts(&out, prefixes, prefixCount);
    put(&out, "===");
    putParts(&out, suffixes, suffixCount);
    free(high); free(prefixes); free(suffixes);
    learnCache = strdup(out.p);
    return done(env, &out);
}
