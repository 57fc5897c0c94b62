-- The dictionary database shipped in the asset "font" (build/resources.sh makes the SQLite file
-- from this text and zips it). A small sample: English words with Myanmar and English meanings.

-- Dictionary. speciality: word of the speciality tab; catgry: its Category (serial); equi: the
-- key of the sound-alike search; idioms/preps/verbs: rows of those lists; add_update: meaning
-- edited by the user.
CREATE TABLE words (_id INTEGER PRIMARY KEY, word TEXT COLLATE NOCASE, meaning TEXT,
    speciality INTEGER DEFAULT 0, catgry INTEGER, equi TEXT, idioms INTEGER DEFAULT 0,
    preps INTEGER DEFAULT 0, verbs INTEGER DEFAULT 0, add_update INTEGER DEFAULT 0);
CREATE INDEX words_word ON words (word);

-- Search history, favourites and the log of words of the day.
CREATE TABLE wn_history_new (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, b_meaning TEXT,
    ins_time INTEGER, session_id INTEGER DEFAULT 0);
CREATE TABLE wn_lwp_new (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, b_meaning TEXT, ins_time INTEGER);
CREATE TABLE wn_word_of_day (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, b_meaning TEXT, ins_time INTEGER);
-- Search sessions (word = title).
CREATE TABLE bsession (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, ins_time INTEGER);

CREATE TABLE quotes (_id INTEGER PRIMARY KEY AUTOINCREMENT, quote TEXT, author TEXT, bookmark INTEGER DEFAULT 0);

-- Players and game scores.
CREATE TABLE usertbl (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);
CREATE TABLE wrd_matching (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, time INTEGER,
    score INTEGER, status TEXT, duration INTEGER, level INTEGER, found INTEGER, total INTEGER);
CREATE TABLE wrd_search (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, time INTEGER,
    topic INTEGER DEFAULT 0, difficult_level INTEGER, duration INTEGER, help_enabled INTEGER,
    number_of_word INTEGER);

-- Word-book and word-search topics; words.catgry holds the serial.
CREATE TABLE Category (word TEXT, meaning TEXT, serial INTEGER);

INSERT INTO Category (word, meaning, serial) VALUES
    ('Animals', 'Animals at home and in the wild', 0),
    ('Nature', 'The world around us', 1),
    ('People', 'Family and people we meet', 2),
    ('Food', 'Things we eat and drink', 3);

INSERT INTO words (word, meaning, speciality, catgry, idioms, preps, verbs) VALUES
    ('Dog', 'ခွေး (n.) an animal kept as a pet or to guard a house', 0, 0, 0, 0, 0),
    ('Cat', 'ကြောင် (n.) a small furry animal kept as a pet', 0, 0, 0, 0, 0),
    ('Bird', 'ငှက် (n.) an animal with feathers and wings', 0, 0, 0, 0, 0),
    ('Fish', 'ငါး (n.) an animal that lives in water', 0, 0, 0, 0, 0),
    ('Elephant', 'ဆင် (n.) a very large animal with a long trunk', 0, 0, 0, 0, 0),
    ('Horse', 'မြင်း (n.) a large animal that people ride', 0, 0, 0, 0, 0),
    ('Cow', 'နွား (n.) a farm animal kept for milk', 0, 0, 0, 0, 0),
    ('Chicken', 'ကြက် (n.) a farm bird kept for eggs and meat', 0, 0, 0, 0, 0),
    ('Water', 'ရေ (n.) the clear liquid of rain, rivers and seas', 1, 1, 0, 0, 0),
    ('Tree', 'သစ်ပင် (n.) a tall plant with a trunk and branches', 0, 1, 0, 0, 0),
    ('Sun', 'နေ (n.) the star that gives the earth light and heat', 0, 1, 0, 0, 0),
    ('Moon', 'လ (n.) the body that goes round the earth and shines at night', 0, 1, 0, 0, 0),
    ('Rain', 'မိုး (n.) water that falls from the clouds', 0, 1, 0, 0, 0),
    ('River', 'မြစ် (n.) a large stream of water flowing to the sea', 0, 1, 0, 0, 0),
    ('Mountain', 'တောင် (n.) a very high hill', 0, 1, 0, 0, 0),
    ('Flower', 'ပန်း (n.) the coloured part of a plant', 0, 1, 0, 0, 0),
    ('Sea', 'ပင်လယ် (n.) the salt water that covers much of the earth', 0, 1, 0, 0, 0),
    ('Fire', 'မီး (n.) the flames and heat of something burning', 0, 1, 0, 0, 0),
    ('Mother', 'အမေ (n.) a woman who has a child', 1, 2, 0, 0, 0),
    ('Father', 'အဖေ (n.) a man who has a child', 1, 2, 0, 0, 0),
    ('Friend', 'သူငယ်ချင်း (n.) a person you know well and like', 1, 2, 0, 0, 0),
    ('Teacher', 'ဆရာ (n.) a person who teaches', 0, 2, 0, 0, 0),
    ('Doctor', 'ဆရာဝန် (n.) a person who treats sick people', 0, 2, 0, 0, 0),
    ('Student', 'ကျောင်းသား (n.) a person who studies at a school', 0, 2, 0, 0, 0),
    ('Rice', 'ထမင်း (n.) cooked rice, the grain eaten at most meals', 1, 3, 0, 0, 0),
    ('Milk', 'နို့ (n.) the white drink that cows give', 0, 3, 0, 0, 0),
    ('Egg', 'ဥ (n.) the round thing a bird lays', 0, 3, 0, 0, 0),
    ('Salt', 'ဆား (n.) the white powder that gives food taste', 0, 3, 0, 0, 0),
    ('Fruit', 'အသီး (n.) the sweet part of a plant that holds its seeds', 0, 3, 0, 0, 0),
    ('Book', 'စာအုပ် (n.) printed pages fixed together inside a cover', 1, NULL, 0, 0, 0),
    ('House', 'အိမ် (n.) a building people live in', 1, NULL, 0, 0, 0),
    ('School', 'ကျောင်း (n.) a place where children learn', 0, NULL, 0, 0, 0),
    ('Good', 'ကောင်း (adj.) of high quality; right', 1, NULL, 0, 0, 0),
    ('Big', 'ကြီး (adj.) large in size', 0, NULL, 0, 0, 0),
    ('Small', 'ငယ် (adj.) little in size', 0, NULL, 0, 0, 0),
    ('Eat', 'စား (v.) to take food into the mouth', 1, NULL, 0, 0, 0),
    ('Drink', 'သောက် (v.) to take liquid into the mouth', 0, NULL, 0, 0, 0),
    ('Go', 'သွား (v.) to move from one place to another', 1, NULL, 0, 0, 0),
    ('Come', 'လာ (v.) to move towards the speaker', 0, NULL, 0, 0, 0),
    ('Love', 'ချစ် (v.) to like someone very much', 1, NULL, 0, 0, 0),
    ('Read', 'ဖတ် (v.) to look at written words and understand them', 0, NULL, 0, 0, 0),
    ('Write', 'ရေး (v.) to put letters and words on paper', 0, NULL, 0, 0, 0),
    ('Hello', 'မင်္ဂလာပါ (interj.) a word said when you meet someone', 1, NULL, 0, 0, 0),
    ('About', 'အကြောင်း (prep.) on the subject of', 0, NULL, 0, 1, 0),
    ('Above', 'အထက် (prep.) higher than', 0, NULL, 0, 1, 0),
    ('Under', 'အောက် (prep.) lower than; below', 0, NULL, 0, 1, 0),
    ('With', 'နှင့် (prep.) together with', 0, NULL, 0, 1, 0),
    ('Break the ice', 'to make people feel at ease when they first meet', 0, NULL, 1, 0, 0),
    ('Piece of cake', 'something very easy to do', 0, NULL, 1, 0, 0),
    ('Once in a blue moon', 'very rarely', 0, NULL, 1, 0, 0),
    ('Give up', 'လက်လျှော့ (phr. v.) to stop trying', 0, NULL, 0, 0, 1),
    ('Look after', 'စောင့်ရှောက် (phr. v.) to take care of', 0, NULL, 0, 0, 1),
    ('Take off', '(phr. v.) of a plane: to leave the ground', 0, NULL, 0, 0, 1),
    ('Apple', 'ပန်းသီး (n.) a round fruit with red or green skin', 1, NULL, 0, 0, 0),
    ('Boy', 'ယောက်ျားလေး (n.) a male child', 1, NULL, 0, 0, 0),
    ('Girl', 'မိန်းကလေး (n.) a female child', 1, NULL, 0, 0, 0),
    ('Hand', 'လက် (n.) the part of the arm below the wrist', 1, NULL, 0, 0, 0),
    ('Head', 'ခေါင်း (n.) the top part of the body', 1, NULL, 0, 0, 0),
    ('Eye', 'မျက်စိ (n.) the part of the body you see with', 1, NULL, 0, 0, 0),
    ('Ear', 'နား (n.) the part of the body you hear with', 1, NULL, 0, 0, 0),
    ('Nose', 'နှာခေါင်း (n.) the part of the face you smell with', 1, NULL, 0, 0, 0),
    ('Door', 'တံခါး (n.) a way into a room that opens and closes', 1, NULL, 0, 0, 0),
    ('Window', 'ပြတင်းပေါက် (n.) an opening in a wall that lets in light', 1, NULL, 0, 0, 0),
    ('Table', 'စားပွဲ (n.) a piece of furniture with a flat top', 1, NULL, 0, 0, 0),
    ('Chair', 'ကုလားထိုင် (n.) a seat for one person', 1, NULL, 0, 0, 0),
    ('Road', 'လမ်း (n.) a way for cars between places', 1, NULL, 0, 0, 0),
    ('Car', 'ကား (n.) a road vehicle with an engine', 1, NULL, 0, 0, 0),
    ('Money', 'ပိုက်ဆံ (n.) coins and notes used to buy things', 1, NULL, 0, 0, 0),
    ('Night', 'ည (n.) the time when it is dark', 1, NULL, 0, 0, 0),
    ('Name', 'နာမည် (n.) the word someone or something is called', 1, NULL, 0, 0, 0),
    ('Key', 'သော့ (n.) a piece of metal that opens a lock', 1, NULL, 0, 0, 0),
    ('Sky', 'ကောင်းကင် (n.) the space above the earth', 1, NULL, 0, 0, 0),
    ('Star', 'ကြယ် (n.) a point of light in the night sky', 1, NULL, 0, 0, 0);

-- A word's English senses by part of speech (pos: 0 noun, 1 verb, 2 adjective, 3 adverb):
-- definition, examples separated by "::", synonyms and antonyms separated by ", ".
CREATE TABLE senses (_id INTEGER PRIMARY KEY, word TEXT COLLATE NOCASE, pos INTEGER,
    definition TEXT, example TEXT, synonyms TEXT, antonyms TEXT);

INSERT INTO senses (word, pos, definition, example, synonyms, antonyms) VALUES
    ('Big', 2, 'large in size', 'a big house::They live in a big city.', 'Large, Huge, Great, Vast, Giant, Massive, Enormous, Bulky, Grand', 'Small, Little'),
    ('Big', 2, 'older or grown up', 'my big sister', 'Older, Grown', 'Young'),
    ('Small', 2, 'little in size', 'a small cat', 'Little, Tiny', 'Big, Large'),
    ('Good', 0, 'something that helps or is right', 'It is for your own good.', NULL, 'Harm'),
    ('Good', 2, 'of high quality', 'a good book::She is a good teacher.', 'Fine, Nice', 'Bad'),
    ('Good', 2, 'right or kind', 'a good person', 'Kind', 'Bad'),
    ('Go', 1, 'to move from one place to another', 'We go to school by bus.', 'Move, Leave', 'Come'),
    ('Come', 1, 'to move towards the speaker', 'Come here!', 'Arrive', 'Go'),
    ('Love', 0, 'a strong feeling of liking someone', 'a mother''s love', 'Affection', 'Hate'),
    ('Love', 1, 'to like someone very much', 'I love my family.', 'Adore, Like', 'Hate'),
    ('Eat', 1, 'to take food into the mouth', 'We eat rice every day.', 'Consume', NULL),
    ('Water', 0, 'the clear liquid of rain, rivers and seas', 'a glass of water', NULL, NULL),
    ('Water', 1, 'to give water to a plant', 'Water the flowers every morning.', NULL, NULL);

-- The sound-alike key: the word in small letters without spaces.
UPDATE words SET equi = lower(replace(word, ' ', ''));

INSERT INTO quotes (quote, author) VALUES
    ('Knowledge is power.', 'Francis Bacon'),
    ('Well begun is half done.', 'Aristotle'),
    ('An investment in knowledge pays the best interest.', 'Benjamin Franklin'),
    ('I think, therefore I am.', 'René Descartes'),
    ('Practice makes perfect.', NULL);

INSERT INTO usertbl (name) VALUES ('Player');

-- Nature holds more than a page (12) of words.
UPDATE words SET catgry = 1 WHERE word IN ('Sky', 'Star', 'Night');

-- More sample quotes (written for this sample) so that several keyword groups and authors show.
INSERT INTO quotes (quote, author) VALUES
    ('Life is a long road; walk it with friends.', 'Old proverb'),
    ('A dream needs work to come true.', 'Old proverb'),
    ('Hope is a lamp on a dark night.', 'Village saying'),
    ('Love grows when it is shared.', 'Village saying'),
    ('Good habits make a good life.', 'Village saying'),
    ('A wise person listens more than he talks.', NULL);

-- The words of the GRE list (PrefUtils.greWords) in the dictionary.
INSERT INTO words (word, meaning, equi) VALUES
    ('Abate', 'to become less strong', 'abate'),
    ('Aberrant', 'departing from what is normal', 'aberrant'),
    ('Abstain', 'to choose not to do something', 'abstain'),
    ('Acumen', 'skill in making good judgements', 'acumen'),
    ('Adamant', 'refusing to change one''s mind', 'adamant'),
    ('Admonish', 'to warn or scold gently', 'admonish'),
    ('Aesthetic', 'concerned with beauty', 'aesthetic'),
    ('Alacrity', 'eager willingness', 'alacrity'),
    ('Ambivalent', 'having mixed feelings', 'ambivalent'),
    ('Ameliorate', 'to make something better', 'ameliorate'),
    ('Anomaly', 'something that differs from what is usual', 'anomaly'),
    ('Antipathy', 'a strong dislike', 'antipathy'),
    ('Apathy', 'lack of interest or concern', 'apathy'),
    ('Arduous', 'needing much effort', 'arduous'),
    ('Articulate', 'able to express ideas clearly', 'articulate'),
    ('Assuage', 'to make a feeling less intense', 'assuage'),
    ('Audacious', 'willing to take bold risks', 'audacious'),
    ('Austere', 'plain and without comfort', 'austere'),
    ('Banal', 'dull and ordinary', 'banal'),
    ('Belie', 'to give a false idea of', 'belie'),
    ('Benevolent', 'kind and generous', 'benevolent'),
    ('Bolster', 'to support or strengthen', 'bolster'),
    ('Brevity', 'shortness of time or words', 'brevity'),
    ('Candor', '(n.) the quality of being open and honest', 'candor'),
    ('Capricious', 'changing mood suddenly', 'capricious'),
    ('Castigate', 'to criticise severely', 'castigate'),
    ('Caustic', 'bitterly sarcastic', 'caustic'),
    ('Censure', 'strong disapproval', 'censure'),
    ('Chicanery', 'trickery', 'chicanery'),
    ('Cogent', 'clear and convincing', 'cogent'),
    ('Commensurate', 'in proportion to', 'commensurate'),
    ('Compliant', 'willing to obey', 'compliant'),
    ('Conciliatory', 'meant to make peace', 'conciliatory'),
    ('Condone', 'to accept wrong behaviour', 'condone'),
    ('Conundrum', 'a hard problem', 'conundrum'),
    ('Corroborate', 'to confirm with evidence', 'corroborate'),
    ('Credulous', 'too ready to believe', 'credulous'),
    ('Daunting', 'seeming hard to deal with', 'daunting'),
    ('Dearth', 'a lack of something', 'dearth'),
    ('Deference', 'polite respect', 'deference'),
    ('Deride', 'to mock', 'deride'),
    ('Diatribe', 'an angry attack in words', 'diatribe'),
    ('Didactic', 'meant to teach', 'didactic'),
    ('Diffident', 'shy and lacking confidence', 'diffident'),
    ('Digress', 'to leave the main subject', 'digress'),
    ('Diligent', 'careful and hard-working', 'diligent'),
    ('Disparate', 'very different from each other', 'disparate'),
    ('Dogmatic', 'sure that one''s views are right', 'dogmatic'),
    ('Eclectic', 'drawn from many sources', 'eclectic'),
    ('Efficacy', 'the power to produce a result', 'efficacy'),
    ('Elusive', 'hard to find or catch', 'elusive'),
    ('Eloquent', 'fluent and persuasive in speech', 'eloquent'),
    ('Empirical', 'based on observation', 'empirical'),
    ('Enervate', 'to weaken', 'enervate'),
    ('Ephemeral', '(adj.) lasting for a very short time', 'ephemeral'),
    ('Equivocal', 'open to more than one meaning', 'equivocal'),
    ('Erudite', 'having great learning', 'erudite'),
    ('Esoteric', 'known only to a few', 'esoteric'),
    ('Exacerbate', 'to make worse', 'exacerbate'),
    ('Exemplary', 'serving as a good example', 'exemplary'),
    ('Fastidious', 'very careful about detail', 'fastidious'),
    ('Fervent', 'showing strong feeling', 'fervent'),
    ('Frugal', '(adj.) spending little money', 'frugal'),
    ('Garrulous', 'talking too much', 'garrulous'),
    ('Gregarious', 'fond of company', 'gregarious');
