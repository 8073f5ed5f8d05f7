/* Board solver of scrabblegosolverandroid: best moves for a rack on a board, over the loaded dictionary. */
#include <jni.h>
#include <locale.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <wctype.h>
#include "engine.h"

#define MAXN 15
#define MAXW 32
#define MAXMOVES 400

static int size = 15;
static int tile[MAXN][MAXN];  /* upper-case letter, 0 = empty */
static int blank[MAXN][MAXN]; /* 1 = the tile is a blank */
static int lmul[MAXN][MAXN], wmul[MAXN][MAXN];
static int rack[MAXW], rackLen, blanks;
static int bingoBonus = 50, bingoLength = 7;
static int valueKey[128], valuePts[128], valueCount;

/* Dictionary copy: words as code points, and a hash set over them. */
static int *wordText, *wordStart, *wordLen, wordCount, dictCount = -1;
static const char *dictFirst;
static int *hashSlot, hashSize;

typedef struct { char word[MAXW * 4 + 1]; int score, dir, col, row; } Move;
static Move moves[MAXMOVES];
static int moveCount;
static char *result;

static locale_t ctype(void) {
    static locale_t loc;
    if (!loc) loc = newlocale(LC_CTYPE_MASK, "C.UTF-8", (locale_t) 0);
    return loc;
}
static int upper(int c) { return ctype() ? (int) towupper_l((wint_t) c, ctype()) : (c >= 'a' && c <= 'z' ? c - 32 : c); }
static int lower(int c) { return ctype() ? (int) towlower_l((wint_t) c, ctype()) : (c >= 'A' && c <= 'Z' ? c + 32 : c); }

/* Decodes (modified) UTF-8 into code points; returns the count. */
static int decode(const char *s, int *out, int max) {
    int n = 0;
    const unsigned char *p = (const unsigned char *) s;
    while (*p && n < max) {
        int c = *p++;
        if (c >= 0xE0 && p[0] && p[1]) { c = ((c & 0x0F) << 12) | ((p[0] & 0x3F) << 6) | (p[1] & 0x3F); p += 2; }
        else if (c >= 0xC0 && p[0]) { c = ((c & 0x1F) << 6) | (p[0] & 0x3F); p++; }
        out[n++] = c;
    }
    return n;
}
static int encode(int c, char *o) {
    if (c < 0x80) { o[0] = (char) c; return 1; }
    if (c < 0x800) { o[0] = (char) (0xC0 | (c >> 6)); o[1] = (char) (0x80 | (c & 0x3F)); return 2; }
    o[0] = (char) (0xE0 | (c >> 12)); o[1] = (char) (0x80 | ((c >> 6) & 0x3F)); o[2] = (char) (0x80 | (c & 0x3F));
    return 3;
}

static unsigned hashOf(const int *w, int n) {
    unsigned h = 2166136261u;
    for (int i = 0; i < n; i++) h = (h ^ (unsigned) w[i]) * 16777619u;
    return h;
}
static int known(const int *w, int n) {
    if (!hashSize) return 0;
    for (unsigned i = hashOf(w, n) & (unsigned) (hashSize - 1);; i = (i + 1) & (unsigned) (hashSize - 1)) {
        int k = hashSlot[i];
        if (k < 0) return 0;
        if (wordLen[k] == n && !memcmp(wordText + wordStart[k], w, sizeof(int) * n)) return 1;
    }
}

/* Copies the engine's dictionary when it has changed since the last solve. */
static void loadWords(void) {
    int count = engine_word_count();
    const char *first = count > 0 ? engine_word(0) : NULL;
    if (count == dictCount && first == dictFirst) return;
    free(wordText); free(wordStart); free(wordLen); free(hashSlot);
    int total = 0, buf[MAXW * 4];
    for (int i = 0; i < count; i++) total += decode(engine_word(i), buf, MAXW * 4);
    wordText = malloc(sizeof(int) * (total + 1));
    wordStart = malloc(sizeof(int) * (count + 1));
    wordLen = malloc(sizeof(int) * (count + 1));
    for (hashSize = 1; hashSize < count * 2 + 2; hashSize <<= 1) {}
    hashSlot = malloc(sizeof(int) * hashSize);
    memset(hashSlot, 0xFF, sizeof(int) * hashSize);
    wordCount = 0;
    for (int i = 0, at = 0; i < count; i++) {
        int n = decode(engine_word(i), wordText + at, MAXW * 4);
        for (int j = 0; j < n; j++) wordText[at + j] = upper(wordText[at + j]);
        if (n < 2 || n > MAXN || known(wordText + at, n)) continue;
        wordStart[wordCount] = at; wordLen[wordCount] = n;
        unsigned h = hashOf(wordText + at, n) & (unsigned) (hashSize - 1);
        while (hashSlot[h] >= 0) h = (h + 1) & (unsigned) (hashSize - 1);
        hashSlot[h] = wordCount++;
        at += n;
    }
    dictCount = count; dictFirst = first;
}

static int points(int c) {
    for (int i = 0; i < valueCount; i++) if (valueKey[i] == c) return valuePts[i];
    return 0;
}

/* Splits "a|b=c|d" into rows of cells; calls cell(row, col, text). */
static void eachCell(const char *s, void (*cell)(int, int, const char *)) {
    char text[64];
    int row = 0, col = 0, n = 0;
    for (const char *p = s;; p++) {
        if (*p == '|' || *p == '=' || !*p) {
            text[n] = 0;
            if (row < 128 && col < MAXN) cell(row, col, text);
            n = 0; col++;
            if (*p == '=') { row++; col = 0; }
            if (!*p) break;
        } else if (n < 63) text[n++] = *p;
    }
}
static void boardCell(int r, int c, const char *text) {
    int cp[4];
    int n = decode(text, cp, 4);
    if (r >= MAXN) return;
    tile[r][c] = 0; blank[r][c] = 0;
    if (n == 1 && cp[0] != '.' && cp[0] != ' ') {
        tile[r][c] = upper(cp[0]);
        blank[r][c] = tile[r][c] != cp[0];
    }
}
/* Premium codes: "2L"/"DL", "3L"/"TL", "2W"/"DW", "3W"/"TW" (and 4); anything else is plain. */
static void designCell(int r, int c, const char *text) {
    if (r >= MAXN) return;
    int m = text[0] >= '2' && text[0] <= '9' ? text[0] - '0' : text[0] == 'D' ? 2 : text[0] == 'T' ? 3 : text[0] == 'Q' ? 4 : 1;
    lmul[r][c] = m > 1 && text[1] == 'L' && !text[2] ? m : 1;
    wmul[r][c] = m > 1 && text[1] == 'W' && !text[2] ? m : 1;
}
static void valueCell(int r, int c, const char *text) {
    int cp[4];
    if (r >= 128) return;
    if (c == 0) { valueKey[r] = decode(text, cp, 4) ? upper(cp[0]) : 0; valueCount = r + 1; }
    else valuePts[r] = atoi(text);
}

static int inside(int r, int c) { return r >= 0 && c >= 0 && r < size && c < size; }
static int at(int dir, int line, int pos, int *r, int *c) {
    *r = dir ? pos : line; *c = dir ? line : pos;
    return inside(*r, *c);
}

/* Cross word through a new tile at (r, c) in the other direction: 0 when none, -1 when not a word. */
static int crossScore(int dir, int r, int c, int letter, int isBlank) {
    int dr = dir ? 0 : 1, dc = dir ? 1 : 0, r0 = r, c0 = c, w[MAXN], n = 0, sum = 0;
    while (inside(r0 - dr, c0 - dc) && tile[r0 - dr][c0 - dc]) { r0 -= dr; c0 -= dc; }
    for (int rr = r0, cc = c0; inside(rr, cc) && (tile[rr][cc] || (rr == r && cc == c)); rr += dr, cc += dc) {
        if (rr == r && cc == c) { w[n++] = letter; sum += isBlank ? 0 : points(letter) * lmul[r][c]; }
        else { w[n++] = tile[rr][cc]; sum += blank[rr][cc] ? 0 : points(tile[rr][cc]); }
    }
    if (n < 2) return 0;
    return known(w, n) ? sum * wmul[r][c] : -1;
}

static void addMove(const int *w, int n, const int *isBlank, int score, int dir, int line, int start) {
    Move m;
    int o = 0;
    for (int i = 0; i < n; i++) o += encode(isBlank[i] ? lower(w[i]) : w[i], m.word + o);
    m.word[o] = 0;
    m.score = score; m.dir = dir; m.row = dir ? start : line; m.col = dir ? line : start;
    if (moveCount < MAXMOVES) { moves[moveCount++] = m; return; }
    int worst = 0;
    for (int i = 1; i < MAXMOVES; i++) if (moves[i].score < moves[worst].score) worst = i;
    if (moves[worst].score < score) moves[worst] = m;
}

/* Tries word w at (line, start) in direction dir (0 across, 1 down). */
static void tryPlace(const int *w, int n, int dir, int line, int start, int empty) {
    int r, c, newTile[MAXN], isBlank[MAXN], used = 0, touches = 0;
    if (at(dir, line, start - 1, &r, &c) && tile[r][c]) return;
    if (at(dir, line, start + n, &r, &c) && tile[r][c]) return;
    int left[MAXW];
    memcpy(left, rack, sizeof(int) * rackLen);
    int freeBlanks = blanks;
    for (int i = 0; i < n; i++) {
        at(dir, line, start + i, &r, &c);
        newTile[i] = !tile[r][c];
        isBlank[i] = 0;
        if (!newTile[i]) {
            if (tile[r][c] != w[i]) return;
            isBlank[i] = blank[r][c];
            touches = 1;
            continue;
        }
        used++;
        int k = 0;
        while (k < rackLen && left[k] != w[i]) k++;
        if (k < rackLen) left[k] = 0;
        else if (freeBlanks > 0) { freeBlanks--; isBlank[i] = 1; }
        else return;
        if (empty) { if (r == size / 2 && c == size / 2) touches = 1; }
        else if ((inside(r - 1, c) && tile[r - 1][c]) || (inside(r + 1, c) && tile[r + 1][c])
                 || (inside(r, c - 1) && tile[r][c - 1]) || (inside(r, c + 1) && tile[r][c + 1])) touches = 1;
    }
    if (!used || !touches) return;
    /* A blank stands on the new square of that letter with the smallest letter premium. */
    for (int i = 0; i < n; i++) {
        if (!newTile[i] || !isBlank[i]) continue;
        int best = i, rb, cb, ri, ci;
        for (int j = 0; j < n; j++) {
            if (!newTile[j] || isBlank[j] || w[j] != w[i]) continue;
            at(dir, line, start + j, &rb, &cb); at(dir, line, start + best, &ri, &ci);
            if (lmul[rb][cb] < lmul[ri][ci]) best = j;
        }
        if (best != i) { isBlank[i] = 0; isBlank[best] = 1; }
    }
    int sum = 0, mult = 1, cross = 0;
    for (int i = 0; i < n; i++) {
        at(dir, line, start + i, &r, &c);
        int v = isBlank[i] ? 0 : points(w[i]);
        if (newTile[i]) {
            int s = crossScore(dir, r, c, w[i], isBlank[i]);
            if (s < 0) return;
            cross += s;
            sum += v * lmul[r][c];
            mult *= wmul[r][c];
        } else sum += v;
    }
    int score = sum * mult + cross + (used >= bingoLength ? bingoBonus : 0);
    addMove(w, n, isBlank, score, dir, line, start);
}

static int byScore(const void *a, const void *b) {
    const Move *x = a, *y = b;
    if (x->score != y->score) return y->score - x->score;
    return strcmp(x->word, y->word);
}

static jstring solve(JNIEnv *env, int empty) {
    loadWords();
    moveCount = 0;
    int have[MAXN * MAXN + 1], nHave = 0;
    for (int r = 0; r < size; r++)
        for (int c = 0; c < size; c++)
            if (tile[r][c]) have[nHave++] = tile[r][c];
    if (nHave == 0) empty = 1;
    for (int k = 0; k < wordCount; k++) {
        const int *w = wordText + wordStart[k];
        int n = wordLen[k], needBlanks = 0;
        if (n > size) continue;
        /* Letters that neither the rack nor the board holds must be blanks. */
        int left[MAXW];
        memcpy(left, rack, sizeof(int) * rackLen);
        for (int i = 0; i < n && needBlanks <= blanks; i++) {
            int j = 0, b = 0;
            while (j < rackLen && left[j] != w[i]) j++;
            if (j < rackLen) { left[j] = 0; continue; }
            while (b < nHave && have[b] != w[i]) b++;
            if (b == nHave) needBlanks++;
        }
        if (needBlanks > blanks) continue;
        for (int dir = 0; dir < 2; dir++)
            for (int line = 0; line < size; line++)
                for (int start = 0; start + n <= size; start++) tryPlace(w, n, dir, line, start, empty);
    }
    qsort(moves, moveCount, sizeof(Move), byScore);
    free(result);
    result = malloc((size_t) moveCount * (MAXW * 4 + 40) + 1);
    int o = 0;
    for (int i = 0; i < moveCount; i++)
        o += sprintf(result + o, "%s%s|%d", i ? "=" : "", moves[i].word,
                     moves[i].score * 100000 + moves[i].dir * 10000 + moves[i].col * 100 + moves[i].row);
    result[o] = 0;
    return env ? (*env)->NewStringUTF(env, result) : NULL;
}

/* Result rows "WORD|packed" joined by "=", best first: packed = score * 100000 + (1 when down) * 10000
   + column * 100 + row; the word in upper case with a blank's letter in lower case.
   e: board letters, agree: rack ("?" = blank), slash: board design (both "a|b=c|d", "." empty,
   lower case = blank tile), bingo / bingoLeng: bonus for using that many tiles, tileNum: tiles in
   the rack, boardDesign: board size, dictSizeBoard / dictNameBoard: alphabet size and dictionary
   (the dictionary itself is the one setArray_1W loaded), index: letter values "A|1=B|3". */
void board_set(const char *e, const char *agree, const char *slash, int bingo, int bingoLeng,
               int tileNum, int boardDesign, const char *index) {
    size = boardDesign > 0 && boardDesign <= MAXN ? boardDesign : 15;
    for (int r = 0; r < MAXN; r++)
        for (int c = 0; c < MAXN; c++) { tile[r][c] = blank[r][c] = 0; lmul[r][c] = wmul[r][c] = 1; }
    eachCell(e, boardCell);
    eachCell(slash, designCell);
    valueCount = 0;
    eachCell(index, valueCell);
    int cp[MAXW];
    int n = decode(agree, cp, tileNum < MAXW ? tileNum : MAXW);
    rackLen = blanks = 0;
    for (int i = 0; i < n; i++) {
        if (cp[i] == '?' || cp[i] == ' ') blanks++;
        else rack[rackLen++] = upper(cp[i]);
    }
    bingoBonus = bingo; bingoLength = bingoLeng;
}
const char *board_solve(int empty) { solve(NULL, empty); return result; }

#define JNI_NAME(f) Java_com_syrivex_good_luck_word_cheats2_MainActivity_00024Companion_##f

JNIEXPORT void JNICALL JNI_NAME(setVariableBoard)(JNIEnv *env, jobject self, jstring e, jstring agree, jstring slash,
        jint bingo, jint bingoLeng, jint tileNum, jint boardDesign, jint dictSizeBoard, jstring dictNameBoard, jstring index) {
    const char *b = (*env)->GetStringUTFChars(env, e, NULL);
    const char *r = (*env)->GetStringUTFChars(env, agree, NULL);
    const char *d = (*env)->GetStringUTFChars(env, slash, NULL);
    const char *v = (*env)->GetStringUTFChars(env, index, NULL);
    board_set(b, r, d, bingo, bingoLeng, tileNum, boardDesign, v);
    (*env)->ReleaseStringUTFChars(env, e, b);
    (*env)->ReleaseStringUTFChars(env, agree, r);
    (*env)->ReleaseStringUTFChars(env, slash, d);
    (*env)->ReleaseStringUTFChars(env, index, v);
}

JNIEXPORT jstring JNICALL JNI_NAME(firstMoveAdvance8_11W)(JNIEnv *env, jobject self) { return solve(env, 1); }

JNIEXPORT jstring JNICALL JNI_NAME(returnBoardSolutionAdvanceW)(JNIEnv *env, jobject self) { return solve(env, 0); }
