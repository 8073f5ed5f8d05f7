/* Native word engine: what engine.c exposes to the other C files. */
#ifndef ENGINE_H
#define ENGINE_H

/* The dictionary loaded by setArray_1W, for the board solver (board.c). */
int engine_word_count(void);    /* number of words loaded */
const char *engine_word(int i); /* word i as NUL-terminated UTF-8, upper case */

#endif
